package com.selderia.mobile.presentation.ui.screens

import A.G0_2
import A.S0_2
import A.m_2
import K.D2_2
import K.E2_2
import K.a0_2
import K.b0_2
import O.i_2
import a0.f_2
import f0.v_2

class ItemCardContent(
    private val cardSize: Long,
) : (B.g_2, Int, i_2, Int) -> Unit {
    override fun invoke(itemScope: B.g_2, index: Int, composer: i_2, changed: Int) {
        // Nothing to redraw when the inputs are unchanged
        if ((changed and 0x281) == 128 && composer.s()) {
            composer.y()
        } else {
            // The card fills the width first, then the packed size is split into width and height.
            val fullWidth = G0_2.h(f_2.a_2.u, 1.0f)
            val sized = G0_2.o(fullWidth, M0.g_2.b(cardSize), M0.g_2.a(cardSize))
            val localColors = b0_2.a_5
            m_2.a(
                S0_2.C(
                    sized,
                    true,
                    v_2.b((composer.x(localColors) as a0_2).c(), 0.05f),
                    (composer.x(E2_2.a_5) as D2_2).b,
                    kotlin.jvm.internal.I_2.s((composer.x(localColors) as a0_2).a()),
                    48,
                ),
                composer,
                0,
            )
        }
    }
}
