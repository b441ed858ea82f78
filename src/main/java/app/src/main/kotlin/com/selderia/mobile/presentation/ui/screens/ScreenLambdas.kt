/*
 * Holds three Compose lambdas as mutable JVM fields, each built once when the object initializes
 * by passing a fixed integer key, false and a singleton lambda object to V.c_2.c. Every lambda
 * body follows the same pattern: it tests the changed flags and composer.skipping, then either
 * skips to the group end or calls into the composer-driven content. The title and the label differ
 * only in the string resource passed, app_name or accept.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer

/** Composable lambdas for a title text, a back icon and a text button label. */
object ScreenLambdas {
    /** Title text. */
    @JvmField
    var lambda1: Function2<Composer, Int, Unit> =
        V.c_2.c(
            -845630095,
            false,
            TitleTextLambda,
        )

    /** Back navigation icon. */
    @JvmField
    var lambda2: Function2<Composer, Int, Unit> =
        V.c_2.c(
            1809458067,
            false,
            BackIconLambda,
        )

    /** Label of a text button. */
    @JvmField
    var lambda3: Function3<A.B0_2, Composer, Int, Unit> =
        V.c_2.c(
            -351600541,
            false,
            TextButtonLabelLambda,
        )

    /**
     * A stateless singleton, so the same instance is handed to V.c_2.c when lambda1 is
     * initialized.
     */
    object TitleTextLambda :
        kotlin.jvm.internal.Lambda<Unit>(2),
        Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            changed: Int,
        ) {
            // Skip when the inputs are unchanged and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Skipping keeps the group's previously recorded content instead of running
                // K.c5_2.b again.
                composer.skipToGroupEnd()
            } else {
                // The text comes from R.string.app_name, resolved with the composer; the remaining
                // defaults match those in TextButtonLabelLambda.
                K.c5_2.b(
                    A.l0_2.A(com.selderia.mobile.R.string.app_name, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
        }
    }

    /** Back navigation icon. */
    object BackIconLambda :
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
                val modifier = A.G0_2.n(a0.f_2.a_2.u, 24f)
                // The fourth argument is read with composer.consume from K.b0_2.a_5, so it follows
                // whatever that composition local provides at this point in the tree.
                K.p1_2.b(
                    L.o_2.a(),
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

    /** Text button label. */
    object TextButtonLabelLambda :
        kotlin.jvm.internal.Lambda<Unit>(3),
        Function3<A.B0_2, Composer, Int, Unit> {
        /**
         * The scope is received but never read; only composer and changed drive the body.
         */
        override fun invoke(
            scope: A.B0_2,
            composer: Composer,
            changed: Int,
        ) {
            // Both the mask and the expected value differ from the two-argument lambdas, so keep
            // this check in step with the parameter list.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Same call shape as TitleTextLambda; only the resource changes to
                // R.string.accept.
                K.c5_2.b(
                    A.l0_2.A(com.selderia.mobile.R.string.accept, composer),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070,
                )
            }
        }
    }
}
