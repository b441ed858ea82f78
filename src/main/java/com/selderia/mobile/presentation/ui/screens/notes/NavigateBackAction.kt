/*
 * Back-button callback that pops the top entry off the given navigation back stack.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.navigation.NavHostController

class NavigateBackAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
