package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToHomeAction(
    private val navHostController: NavHostController,
) : () -> Unit {
    /**
     * Navigates to home without clearing the back stack.
     */
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.HomeRoute.route)
    }
}
