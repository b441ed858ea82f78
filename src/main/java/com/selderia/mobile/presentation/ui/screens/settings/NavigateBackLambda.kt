/*
 * Callback that pops the current destination off the navigation back stack when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

class NavigateBackLambda(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
