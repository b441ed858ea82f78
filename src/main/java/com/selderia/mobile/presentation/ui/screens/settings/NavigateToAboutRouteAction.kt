/*
 * Click handler that navigates to the app information route. It implements () -> Unit, so it can
 * be passed directly as onClick.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToAboutRouteAction(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        // Each call pushes another destination onto the back stack.
        navHostController.navigate(NavigationRoutes.AppInformationRoute.route)
    }
}
