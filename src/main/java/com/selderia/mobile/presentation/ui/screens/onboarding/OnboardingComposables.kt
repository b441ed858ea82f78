package com.selderia.mobile.presentation.ui.screens.onboarding

internal object OnboardingComposables {
    @JvmField
    var `lambda-1`: Function3<A.B0_2, O.i_2, Int, Unit> = V.c_2.c(-1408080675, false, TextButtonLabel)

    // Label content of the onboarding text button.
    object TextButtonLabel : Function3<A.B0_2, O.i_2, Int, Unit> {
        override fun invoke(textButtonScope: A.B0_2, composer: O.i_2, changed: Int) {
            // Skips when nothing changed and the composer allows skipping.
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                // Shows the string resource as the label, leaving every other text parameter at
                // its default.
                K.c5_2.b(A.l0_2.A(2131886809, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    }
}
