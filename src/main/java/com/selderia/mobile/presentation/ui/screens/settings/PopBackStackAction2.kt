/*
 * Click handler that pops the navigation back stack once.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

class PopBackStackAction2(private val navHostController: NavHostController) :
    () -> Unit {
    override fun invoke() {
        // popBackStack returns false when there is nothing to pop; that result is discarded.
        navHostController.popBackStack()
    }
}
