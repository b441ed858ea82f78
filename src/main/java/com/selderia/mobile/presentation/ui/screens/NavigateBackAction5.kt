package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

/** Navigates up when the top bar's icon button is tapped. */
class NavigateBackAction5(private val navHostController: NavHostController) : () -> Unit {
    /**
     * Goes up one level; navigateUp returns false and does nothing when no entry is above.
     */
    override fun invoke() {
        navHostController.navigateUp()
    }
}
