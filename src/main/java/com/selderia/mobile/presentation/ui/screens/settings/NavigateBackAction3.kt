/*
 * Click-handler object that pops the navigation back stack when it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

class NavigateBackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
