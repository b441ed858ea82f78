/*
 * A zero-argument function object that navigates the given controller to the login route each time
 * it is invoked, so it can be passed straight in as a click handler.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToDestination(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.LoginRoute.route)
    }
}
