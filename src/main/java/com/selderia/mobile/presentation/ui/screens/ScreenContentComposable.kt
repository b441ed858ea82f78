package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

/**
 * Builds the screen content with a back action bound to this controller.
 */
class ScreenContentComposable(private val navHostController: NavHostController) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        K.n1_2.a(
            NavigateBackAction(navHostController = navHostController),
            null,
            false,
            null,
            ScreenLambdas2.getLambda(),
            composer,
            24576,
            14,
        )
    }
}
