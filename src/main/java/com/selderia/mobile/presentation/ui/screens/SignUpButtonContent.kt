package com.selderia.mobile.presentation.ui.screens

import A.B0_2
import A.G0_2
import K.c5_2
import K.p2_2
import O.i_2
import a0.f_2
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel

class SignUpButtonContent(
    private val signUpViewModel: SignUpViewModel,
) : (B0_2, i_2, Int) -> Unit {
    override fun invoke(buttonScope: B0_2, composer: i_2, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            // The loading flag is read during composition, so a change to it redraws this button.
            if (signUpViewModel.isLoading.value) {
                // Each branch gets its own group key, so switching between spinner and label swaps
                // the group.
                composer.e(495098801)
                p2_2.a(G0_2.n(f_2.a_2.u, 22.0f), 0L, 2.0f, 0L, 0, composer, 390, 26)
                composer.H()
            } else {
                composer.e(495098929)
                val text = A.l0_2.A(R.string.continue_button, composer)
                c5_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
                composer.H()
            }
        }
    }
}
