package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * A lambda function for navigating to the sign-in route.
 */
private class NavigateToDestinationAction2(
    private val navHostController: NavHostController,
) : () -> Unit {
    /**
     * Pushes the sign-in route onto the back stack without pop or single-top options, so repeated
     * taps can stack copies.
     */
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.LoginRoute.route)
    }
}
