package com.selderia.mobile.presentation.ui.screens.auth

import K.n1_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class AuthNavHostContent(
    private val navHostController: NavHostController,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Bits 0x8 and 0x3 of the changed mask are checked; a value of 2 means the caller passed
        // nothing new, so recomposition can skip this whole group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The back action and the icon lambda are the only real arguments; the trailing masks
            // tell the callee which parameters are defaulted.
            n1_2.a(
                NavigateBackAction(navHostController),
                null,
                false,
                null,
                AuthScreenLambdas.lambda2,
                composer,
                0x6000,
                0xe,
            )
        }
    }
}
