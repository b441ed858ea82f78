package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavController as k_2

/**
 * Back-navigation callback built around a k_2 controller, passed as a click handler.
 */
class NavigateBackAction(
    private val navController: k_2
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
