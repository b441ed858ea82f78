package com.selderia.mobile.presentation.ui.screens

/**
 * Click handler that calls r on the held controller each time it fires.
 */
internal class NavigateBackAction4(
    private val navHostController: S2.w_2
) : kotlin.jvm.functions.Function0<kotlin.Unit> {

    override fun invoke() {
        navHostController.r()
    }
}
