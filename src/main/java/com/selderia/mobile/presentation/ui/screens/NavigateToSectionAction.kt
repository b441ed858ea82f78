package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * A lambda function for navigating to the sections route.
 */
private class NavigateToSectionAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    /**
     * Pushes the sections route with default options.
     */
    override fun invoke() {
        navHostController.navigate(
            route = NavigationRoutes.SectionsRoute.route,
        )
    }
}
