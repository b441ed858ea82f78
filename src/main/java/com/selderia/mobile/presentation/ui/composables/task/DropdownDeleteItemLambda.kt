package com.selderia.mobile.presentation.ui.composables.task

import A.B0_2
import A.G0_2
import A.U0_2
import A.p0_2
import A.z0_2
import I.T_2
import I.l0_2
import K.c5_2
import K.e5_2
import K.f5_2
import K.p1_2
import O.i_2
import O.j0_2
import androidx.compose.ui.platform.S0_2
import androidx.compose.ui.platform.d0_2
import kotlin.jvm.functions.Function3

/**
 * Delete row laid out like the edit row, with an icon tinted in a fixed colour instead of a theme
 * colour.
 */
class DropdownDeleteItemLambda : Function3<B0_2, i_2, Int, Unit> {
    override fun invoke(p1: B0_2, p2: i_2, p3: Int) {
        if (p3 and 0x51 == 16 && p2.s()) {
            p2.y()
        } else {
            val companion = a0.f_2.a_2.u
            val rowModifier = G0_2.h(companion, 1.0f)
            p2.e(693286680)
            val measurePolicy = z0_2.a(A.g_2.a, a0.a_2.a_3.j, p2)
            p2.e(-1323940314)
            val density = p2.x(d0_2.e_4) as M0.c_2
            val layoutDirection = p2.x(d0_2.k_3) as M0.k_2
            val viewConfiguration = p2.x(d0_2.p_2) as S0_2
            val constructor = u0.g_2.a_2.b_4
            val content = s0.t_2.a(rowModifier)
            // Emitting the row needs the expected applier; any other applier fails before node
            // creation.
            if (p2.u() !is O.d_2) {
                j0_2.b()
                throw NullPointerException()
            }
            p2.r()
            // Creates the node only while inserting, otherwise reuses it.
            if (p2.m()) {
                p2.v(constructor)
            } else {
                p2.A()
            }
            p2.t()
            U0_2.w(u0.g_2.a_2.e_4, p2, measurePolicy)
            U0_2.w(u0.g_2.a_2.d_4, p2, density)
            U0_2.w(u0.g_2.a_2.f, p2, layoutDirection)
            T_2.i(0, content, C2.h_2.b(p2, viewConfiguration, u0.g_2.a_2.g, p2), p2, 2058660585)
            val iconModifier = G0_2.n(companion, 24f)
            p1_2.b(x0.c_2.b(2131231018, p2), "delete", iconModifier, f0.v_2.k, p2, 3504, 0)
            l0_2.d(p2, G0_2.q(companion, 16f))
            val textModifier = p0_2.E(companion, 0.0f, 5f, 1)
            c5_2.b(
                A.l0_2.A(2131886306, p2), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                (p2.x(f5_2.a_5) as e5_2).l, p2, 48, 3072, 57340
            )
            // Closes the groups opened for the row.
            D6.b_2.o(p2)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DropdownDeleteItemLambda()
    }
}
