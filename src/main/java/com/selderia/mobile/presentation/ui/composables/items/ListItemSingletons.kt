package com.selderia.mobile.presentation.ui.composables.items

import A.G0_2
import A.S0_2
import K.D2_2
import K.E2_2

/**
 * Each value wraps a composable body with a fixed key, so the same lambda instance is reused
 * across recompositions instead of being rebuilt.
 */
object ListItemSingletons {
    // Placeholder box sized 50 x 14, tinted with a 10 % alpha theme colour
    val lambda1 = V.c_2.c(
        1081748426,
        false,
        { composer: O.i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                // When the changed flags show nothing relevant changed and the composer may skip,
                // the whole body is skipped.
                composer.y()
            } else {
                I.l0_2.d(
                    composer,
                    S0_2.C(
                        G0_2.j(G0_2.q(a0.f_2.a_2.u, 50f), 14f),
                        true,
                        f0.v_2.b((composer.x(K.b0_2.a_5) as K.a0_2).c(), 0.1f),
                        (composer.x(E2_2.a_5) as D2_2).a,
                        kotlin.jvm.internal.I_2.A(f0.v_2.e),
                        48
                    )
                )
            }
        },
    )

    // Placeholder box sized 80 x 12, tinted with a 10 % alpha theme colour
    val lambda2 = V.c_2.c(
        1042226739,
        false,
        { composer: O.i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                I.l0_2.d(
                    composer,
                    S0_2.C(
                        G0_2.j(G0_2.q(a0.f_2.a_2.u, 80f), 12f),
                        true,
                        f0.v_2.b((composer.x(K.b0_2.a_5) as K.a0_2).c(), 0.1f),
                        (composer.x(E2_2.a_5) as D2_2).a,
                        kotlin.jvm.internal.I_2.A(f0.v_2.e),
                        48
                    )
                )
            }
        },
    )
}
