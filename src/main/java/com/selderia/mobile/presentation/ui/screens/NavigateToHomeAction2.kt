package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * A lambda function for navigating to the home route.
 */
private class NavigateToHomeAction2(
    private val navHostController: NavHostController,
) : () -> Unit {
    /**
     * Pushes the home route with default options, so no back stack entries are popped.
     */
    override fun invoke() {
        navHostController.navigate(
            route = NavigationRoutes.HomeRoute.route,
        )
    }
}
