/*
 * Navigates to the sign-up route; when the controller is null the call does nothing.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToRouteAction2(private val navHostController: NavHostController?) :
    () -> Unit {
    override fun invoke() {
        navHostController?.let {
            it.navigate(NavigationRoutes.SignUpRoute.route)
        }
    }
}
