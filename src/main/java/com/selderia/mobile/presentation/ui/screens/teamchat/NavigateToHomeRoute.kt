/*
 * Callback that navigates to the contacts route from NavigationRoutes, pushing it onto the given
 * controller's back stack.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToHomeRoute(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.ContactsRoute.route)
    }
}
