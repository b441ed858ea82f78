package com.selderia.mobile.presentation.ui.composables.task

import K.p1_2
import O.i_2
import kotlin.jvm.functions.Function2

/**
 * Menu icon with the "menu" content description for accessibility.
 */
class MenuIconLambda : Function2<i_2, Int, Unit> {
    override fun invoke(p1: i_2, p2: Int) {
        if (p2 and 0xb == 2 && p1.s()) {
            p1.y()
        } else {
            p1_2.b(x0.c_2.b(2131231148, p1), "menu", null, 0L, p1, 48, 12)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = MenuIconLambda()
    }
}
