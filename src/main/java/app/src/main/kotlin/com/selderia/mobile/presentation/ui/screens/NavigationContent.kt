package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composer

/** Composable row with a full-width button that acts on the navigation controller. */
class NavigationContent(
    val navHostController: S2.w_2,
) : kotlin.jvm.internal.Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    /** Invokes navigation content. */
    public override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the parent reports no change and the composer allows it.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = a0.f_2.a_2.u
            val contentModifier = A.p0_2.C(companion, 24f)
            val arrangement = A.g_2.e
            val navController = navHostController

            // Row
            composer.startReplaceableGroup(693286680)
            // The row uses the same start-arrangement and alignment pair as the contacts
            // permission row.
            val rowMeasurePolicy = A.z0_2.a(arrangement, a0.a_2.a_3.j, composer)
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(androidx.compose.ui.platform.d0_2.e_4)
            val layoutDirection = composer.consume(androidx.compose.ui.platform.d0_2.k_3)
            val viewConfiguration = composer.consume(androidx.compose.ui.platform.d0_2.p_2)
            val nodeFactory = u0.g_2.a_2.b_4
            val rowContent = s0.t_2.a(contentModifier)
            // The layout node needs the expected applier type; with any other applier the call
            // below fails.
            if (composer.applier !is O.d_2<*>) {
                O.j0_2.b()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            A.U0_2.w(u0.g_2.a_2.e_4, composer, rowMeasurePolicy)
            A.U0_2.w(u0.g_2.a_2.d_4, composer, density)
            A.U0_2.w(u0.g_2.a_2.f, composer, layoutDirection)
            I.T_2.i(
                0,
                rowContent,
                C2.h_2.b(composer, viewConfiguration, u0.g_2.a_2.g, composer),
                composer,
                2058660585,
            )
            // The button fills the whole row width inside the 24 padding.
            val buttonModifier =
                A.G0_2.h(companion, 1.0f)
            // The action is not remembered, so a new instance is made on each recomposition.
            val buttonAction =
                NavigateUpAction2(navController)
            K.T_2.a(
                buttonAction,
                buttonModifier,
                false, null, null, null, null, null, null,
                NavigationLambdas.lambda4,
                composer,
                805306416,
                508,
            )
            // Closes the row's node and groups; it must match the group calls opened above.
            D6.b_2.o(composer)
        }
    }
}
