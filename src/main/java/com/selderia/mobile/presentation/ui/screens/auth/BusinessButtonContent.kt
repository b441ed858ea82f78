package com.selderia.mobile.presentation.ui.screens.auth

import A.B0_2
import A.G0_2
import A.l0_2
import K.c5_2
import K.p2_2
import O.Composer
import a0.Modifier
import com.selderia.mobile.presentation.viewmodels.auth.BusinessInfoViewModel
import kotlin.jvm.internal.Lambda

class BusinessButtonContent(
    private val businessInfoViewModel: BusinessInfoViewModel,
) : Lambda<Unit>(3), (B0_2, Composer, Int) -> Unit {
    override fun invoke(
        buttonScope: B0_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skips recomposition when inputs are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 0x10 && composer.s()) {
            composer.y()
            return
        } else {
            // While loading, a 22-wide progress indicator replaces the label so repeated presses
            // show progress.
            if (businessInfoViewModel.loading.value) {
                // Distinct group keys keep the two branches apart when loading toggles.
                composer.e(-707044695)
                p2_2.a(G0_2.n(Modifier, 22f), 0L, 2f, 0L, 0, composer, 390, 0x1A)
                composer.H()
            } else {
                composer.e(-707044559)
                val text = l0_2.A(com.selderia.mobile.R.string.continue_str, composer)
                c5_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0x1FFFE)
                composer.H()
            }
        }
    }

}
