/*
 * Callback that pops the current destination off the navigation back stack; TopBarContent's back
 * arrow uses it.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.navigation.NavHostController

class NavigateBackAction3(private val navHostController: NavHostController) : () -> Unit {
    
    override fun invoke() {
        navHostController.popBackStack()
    }
}
