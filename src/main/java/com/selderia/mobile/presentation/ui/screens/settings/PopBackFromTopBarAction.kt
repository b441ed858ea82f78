package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController

/**
 * Pops the back stack from the top bar.
 * */
class PopBackFromTopBarAction(val navHostController: NavHostController) : () -> Unit {
    /**
     * Behaves the same as PopBackAction; the result of popBackStack is ignored.
     */
    override fun invoke() {
        navHostController.popBackStack()
    }
}
