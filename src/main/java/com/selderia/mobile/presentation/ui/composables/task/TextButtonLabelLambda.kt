package com.selderia.mobile.presentation.ui.composables.task

import A.B0_2
import A.l0_2
import F0.z_2
import K.a0_2
import K.b0_2
import K.c5_2
import O.i_2
import kotlin.jvm.functions.Function3

/**
 * Button label in the theme colour at font size 12 with a set weight and text alignment.
 */
class TextButtonLabelLambda : Function3<B0_2, i_2, Int, Unit> {
    override fun invoke(p1: B0_2, p2: i_2, p3: Int) {
        if (p3 and 0x51 == 16 && p2.s()) {
            p2.y()
        } else {
            val text = l0_2.A(2131886547, p2)
            val color = (p2.x(b0_2.a_5) as a0_2).h()
            val fontWeight = z_2.z
            val fontSize = l0_2.s(12)
            val style = A0.B_2(color, fontSize, fontWeight, null, null, 0L, null, null, 0L, 4194296)
            c5_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, L0.h_2(3), 0L, 0, false, 0, 0, null, style, p2, 0, 0,
                65022
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = TextButtonLabelLambda()
    }
}
