/*
 * Draws a back control by calling K.T_2.c with NavigateUpAction as its handler and
 * TaskScreenComposables2.lambda12 as its content.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import kotlin.jvm.internal.Lambda

class NavigateBackButtonContent(private val navHostController: androidx.navigation.NavHostController) : Lambda<Unit>(2), (O.i_2, Int) -> Unit {
    override fun invoke(composer: O.i_2, int: Int) {
        // With int = 2 the mask gives 2, so composer.s() alone decides.
        if ((int and 0xb) == 2 && composer.s()) {
            composer.y()
        } else {
            val it = A.G0_2.h(a0.f_2.a_2.u, 1.0f)
            K.T_2.c(NavigateUpAction(navHostController), it, false, null, null, null, null, null, TaskScreenComposables2.lambda12, composer, 805306416, 508)
        }
    }
}
