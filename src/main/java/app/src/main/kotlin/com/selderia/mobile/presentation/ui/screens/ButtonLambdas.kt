package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer

/**
 * Composable lambdas for a toolbar title, a back icon and two button labels.
 */
object ButtonLambdas {
    /** Title text displayed in the toolbar. */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        V.c_2.c(
            1189299023,
            false,
            ToolbarTitleTextLambda,
        )

    /** Back navigation icon for the toolbar. */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        V.c_2.c(
            2106231021,
            false,
            ToolbarBackIconLambda,
        )

    /** Button label. */
    @JvmField
    var lambda3: Function3<A.B0_2, Composer, Int, Unit> =
        V.c_2.c(
            1144128655,
            false,
            ButtonLabelLambda,
        )

    /** Button label. */
    @JvmField
    var lambda4: Function3<A.B0_2, Composer, Int, Unit> =
        V.c_2.c(
            -1277781832,
            false,
            SecondButtonLabelLambda,
        )

    /**
     * Shows the change_credentials string as the toolbar title; it is stateless, so one shared
     * instance is enough.
     */
    object ToolbarTitleTextLambda :
        kotlin.jvm.internal.Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                K.c5_2.b(
                    A.l0_2.A(com.selderia.mobile.R.string.change_credentials, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
        }
    }

    /** Back arrow icon for the toolbar navigation. */
    object ToolbarBackIconLambda :
        kotlin.jvm.internal.Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        /**
         * Unlike the icon in ScreenLambdas, this draws a drawable resource, which is loaded
         * through the composer.
         */
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = A.G0_2.n(a0.f_2.a_2.u, 24f)
                K.p1_2.b(
                    x0.c_2.b(
                        com
                            .yobi
                            .mobile.R
                            .drawable
                            .baseline_arrow_back_24,
                        composer,
                    ),
                    "back",
                    modifier,
                    composer.consume(K.b0_2.a_5).h(),
                    composer,
                    432,
                    0,
                )
            }
        }
    }

    /**
     * Renders the get_link string; a changed mask of 16 means the unused scope is stable, so the
     * call may skip.
     */
    object ButtonLabelLambda : kotlin.jvm.internal.Lambda<Unit>(3), Function3<A.B0_2, Composer, Int, Unit> {
        override fun invoke(
            scope: A.B0_2,
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                K.c5_2.b(
                    A.l0_2.A(com.selderia.mobile.R.string.get_link, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
        }
    }

    /**
     * Renders the update string; it follows the same skipping rule as the label above.
     */
    object SecondButtonLabelLambda : kotlin.jvm.internal.Lambda<Unit>(3), Function3<A.B0_2, Composer, Int, Unit> {
        override fun invoke(
            scope: A.B0_2,
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                K.c5_2.b(
                    A.l0_2.A(com.selderia.mobile.R.string.update, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
        }
    }
}
