/*
 * Wraps a navigation controller as a no-argument callback that pops the current back-stack entry
 * and ignores whether anything was popped.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.navigation.NavHostController

class CloseScreenAction(private val navHostController: NavHostController) : () -> Unit {
    
    override fun invoke() {
        navHostController.popBackStack()
    }
}
