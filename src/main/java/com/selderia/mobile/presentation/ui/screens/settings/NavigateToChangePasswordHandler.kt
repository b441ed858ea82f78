/*
 * Wraps the NavHostController in a Function0 so that a settings click can be passed as an object
 * that opens the change-password screen.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Used as a no-argument click callback. It pushes the ChangePassword route onto the back stack.
 */
class NavigateToChangePasswordHandler(private val navHostController: NavHostController) : Function0<Unit> {
    override fun invoke() {
        // Nothing is popped first, so a back press returns to the screen that ran this.
        navHostController.navigate(route = NavigationRoutes.ChangePasswordRoute.route)
    }
}
