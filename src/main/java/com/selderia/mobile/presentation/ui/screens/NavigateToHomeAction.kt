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
        // HomeRoute lives only in the inner tab host; this controller is the outer one (the tasks tab
        // gets mainNavController), whose main screen opens on the home tab.
        navHostController.navigate(NavigationRoutes.MainRoute.route)
    }
}
