/*
 * Pops the navigation back stack when invoked and ignores whether anything was popped.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.navigation.NavHostController

class NavigateUpAction2(private val navHostController: NavHostController) : () -> Unit {
    
    override fun invoke() {
        navHostController.popBackStack()
    }
}
