package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Back action for the top bar; pops the navigation stack once.
 */
class NavigateBackAction(
    private val navHostController: S2.w_2
) : () -> Unit {
    override fun invoke() {
        navHostController.r()
    }
}
