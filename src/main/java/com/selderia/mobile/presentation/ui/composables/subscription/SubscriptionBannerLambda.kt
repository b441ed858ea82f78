package com.selderia.mobile.presentation.ui.composables.subscription

import A.G0_2
import A.R0_2
import A.S0_2
import A.U0_2
import A.l0_2
import A.p0_2
import C2.h_2
import I.T_2
import K.a0_2
import K.b0_2
import K.c5_2
import K.e5_2
import K.f5_2
import M0.c_2
import M0.k_2
import O.d_2
import O.i_2
import O.j0_2
import androidx.compose.ui.platform.d0_2
import f0.K_2
import kotlin.jvm.functions.Function3
import s0.t_2
import u.f_2
import u0.g_2

/**
 * Full-width banner padded by the inset bottom, with a themed background and one centred line of
 * text.
 */
object SubscriptionBannerLambda : Function3<f_2, i_2, Int, Unit> {
    override fun invoke(p1: f_2, p2: i_2, p3: Int) {
        val fillWidth = G0_2.h(a0.f_2.a_2.u, 1.0f)
        p2.e(-675090670)
        val insets = R0_2.a_2.c(p2)
        p2.H()
        // Only the bottom padding comes from the insets, so the banner clears the system area
        // below it.
        val insetPadded = l0_2.v(fillWidth, 0.0f, S0_2.j(insets.f, p2).d(), 1)
        val colors = b0_2.a_5
        val background = q6.a_2.b(insetPadded, (p2.x(colors) as a0_2).j(), K_2.a)
        val padding = 8f
        val boxModifier = p0_2.D(background, padding, padding)
        val alignment = a0.a_2.a_3.h
        p2.e(733328855)
        val measurePolicy = A.m_2.c(alignment, false, p2)
        p2.e(-1323940314)
        val density = p2.x(d0_2.e_4) as c_2
        val layoutDirection = p2.x(d0_2.k_3) as k_2
        val viewConfiguration = p2.x(d0_2.p_2) as androidx.compose.ui.platform.S0_2
        val constructor = g_2.a_2.b_4
        val content = t_2.a(boxModifier)
        // The layout node can only be emitted into the expected applier; any other applier fails
        // here before the node is created.
        if (p2.u() !is d_2) {
            j0_2.b()
            throw NullPointerException()
        }
        p2.r()
        // The node is created only while inserting; on recomposition the existing node is reused
        // and its measure policy, density and layout direction are updated.
        if (p2.m()) {
            p2.v(constructor)
        } else {
            p2.A()
        }
        p2.t()
        U0_2.w(g_2.a_2.e_4, p2, measurePolicy)
        U0_2.w(g_2.a_2.d_4, p2, density)
        U0_2.w(g_2.a_2.f, p2, layoutDirection)
        T_2.i(0, content, h_2.b(p2, viewConfiguration, g_2.a_2.g, p2), p2, 2058660585)
        val text = l0_2.A(2131886825, p2)
        val textStyle = (p2.x(f5_2.a_5) as e5_2).i
        c5_2.b(
            text, null, (p2.x(colors) as a0_2).f(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            textStyle, p2, 0, 0, 65530
        )
        // Closes the groups opened above; removing it unbalances the composer's group stack.
        D6.b_2.o(p2)
    }
}
