/*
 * When invoked, pops the current destination off the controller's back stack and discards the
 * Boolean result.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

internal class NavigateBackAction2(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
