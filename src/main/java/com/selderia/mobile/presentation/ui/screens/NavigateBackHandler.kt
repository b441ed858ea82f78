/*
 * Function object that wraps navigateUp on the held controller, ready to be passed as a click
 * callback.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController

/** Navigates up. */
class NavigateBackHandler(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // The Boolean result of navigateUp is dropped.
        navHostController.navigateUp()
    }
}
