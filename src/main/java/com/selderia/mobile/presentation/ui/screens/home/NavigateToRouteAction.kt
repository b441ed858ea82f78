/*
 * Zero-argument callback that navigates the host controller to the contacts route, building the
 * route string from NavigationRoutes each time.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToRouteAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(
            NavigationRoutes.ContactsRoute.route(),
        )
    }
}
