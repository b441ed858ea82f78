/*
 * A reusable click handler that pops the given controller's back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

/**
 * Pops the back stack.
 * */
class PopBackAction(val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.popBackStack()
    }
}
