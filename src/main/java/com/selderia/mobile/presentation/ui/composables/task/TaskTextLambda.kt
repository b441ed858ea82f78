package com.selderia.mobile.presentation.ui.composables.task

import A.l0_2
import K.a0_2
import K.b0_2
import K.c5_2
import K.e5_2
import K.f5_2
import O.i_2
import kotlin.jvm.functions.Function2

/**
 * Placeholder text dimmed to 40% alpha of the theme colour, using the theme text style.
 */
class TaskTextLambda : Function2<i_2, Int, Unit> {
    override fun invoke(p1: i_2, p2: Int) {
        // Skips when the changed bits report unchanged input and the composer can skip.
        if (p2 and 0xb == 2 && p1.s()) {
            p1.y()
        } else {
            c5_2.b(
                l0_2.A(2131886872, p1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                A0.B_2.a(
                    (p1.x(f5_2.a_5) as e5_2).l, f0.v_2.b((p1.x(b0_2.a_5) as a0_2).g(), 0.4f), 0L, null, null,
                    null, null, 0L, 4194302
                ),
                p1, 0, 0, 65534
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TaskTextLambda()
    }
}
