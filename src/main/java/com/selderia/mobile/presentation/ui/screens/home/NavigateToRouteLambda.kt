/*
 * Zero-argument callback that navigates the host controller to the integrations route each time it
 * runs.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToRouteLambda(private val navHostController: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.IntegrationsRoute.route)
    }
}
