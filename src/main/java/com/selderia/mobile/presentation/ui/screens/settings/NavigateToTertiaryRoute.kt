/*
 * Callback that navigates to the general settings route when invoked; it targets the same route as
 * the secondary callback.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToTertiaryRoute(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.GeneralSettingsRoute.route)
    }
}
