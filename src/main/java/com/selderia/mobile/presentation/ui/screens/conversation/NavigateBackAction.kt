package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavController

/**
 * Back-navigation callback built around a NavController, passed as a click handler.
 */
class NavigateBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
