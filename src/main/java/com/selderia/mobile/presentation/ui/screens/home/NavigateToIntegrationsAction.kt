/*
 * Navigates to the contacts route from NavigationRoutes when invoked, so it can serve as any
 * no-argument click handler.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToIntegrationsAction(private val navHostController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.ContactsRoute.route)
    }
}
