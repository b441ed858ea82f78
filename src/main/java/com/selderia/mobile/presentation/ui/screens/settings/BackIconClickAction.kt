package com.selderia.mobile.presentation.ui.screens.settings

internal class BackIconClickAction(navHostController: S2.w_2) : Function0<Unit> {
    private val navHostController: S2.w_2

    init {
        this.navHostController = navHostController
    }

    /**
     * Pops one entry off the back stack.
     */
    override fun invoke() {
        this.navHostController.r()
    }
}
