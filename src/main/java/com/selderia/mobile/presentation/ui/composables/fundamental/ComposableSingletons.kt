package com.selderia.mobile.presentation.ui.composables.fundamental

import A.G0_2
import K.a0_2
import K.b0_2
import K.c5_2
import K.p1_2
import O.i_2
import a0.f_2

object ComposableSingletons {

    /**
     * Renders an empty string, with the remaining arguments left as defaults or flags.
     */
    val lambda_1: (i_2, Int) -> Unit = V.c_2.c(1086526085, false) { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            c5_2.b(
                "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 6, 0, 131070
            )
        }
    }

    val lambda_2: (i_2, Int) -> Unit = V.c_2.c(824266019, false) { composer: i_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            // Icon box is 24 square.
            val modifier = G0_2.n(f_2.a_2.u, 24)
            p1_2.b(
                x0.c_2.b(2131230971, composer),
                "back",
                modifier,
                (composer.x(b0_2.a_5) as a0_2).h(),
                composer,
                432,
                0
            )
        }
    }
}
