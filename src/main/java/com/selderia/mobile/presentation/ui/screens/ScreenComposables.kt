package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

object ScreenComposables {
    /**
     * Each field holds its lambda wrapped once with a fixed key, so every call site reuses the
     * same instance.
     */
    @JvmField
    var lambda1: Function2<O.i_2, Int, Unit> = V.c_2.c(1695464034, false, SupportIconContent)
    @JvmField
    var lambda2: Function3<A.B0_2, O.i_2, Int, Unit> = V.c_2.c(-545207816, false, TextButtonLabelContent)
    @JvmField
    var lambda3: Function2<O.i_2, Int, Unit> = V.c_2.c(362076798, false, TextLabelContent)
    @JvmField
    var lambda4: Function2<O.i_2, Int, Unit> = V.c_2.c(1852645503, false, TextWithSubtitleContent)

    object SupportIconContent: Lambda<Unit>(2), Function2<O.i_2, Int, Unit> {
        override fun invoke(composer: O.i_2, changed: Int) {
            // 0xb masked to 2 means unchanged inputs; the composer may then skip the body.
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                // The icon is drawn with the f0.v_2.k tint and the given content description.
                K.p1_2.b(x0.c_2.b(2131231076, composer), "Nimbo Support", null, f0.v_2.k, composer, 3120, 4)
            }
        }
    }

    object TextButtonLabelContent: Lambda<Unit>(3), Function3<A.B0_2, O.i_2, Int, Unit> {
        override fun invoke(buttonScope: A.B0_2, composer: O.i_2, changed: Int) {
            // Three-parameter lambdas use mask 0x51 and expect 16 because the scope argument
            // occupies the lowest bit slot.
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                // The label colour comes from the theme colours read through the composer, so it
                // follows theme changes.
                K.c5_2.b(A.l0_2.A(2131886331, composer), null, (composer.x(K.b0_2.a_5) as K.a0_2).h(), 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
            }
        }
    }

    object TextLabelContent: Lambda<Unit>(2), Function2<O.i_2, Int, Unit> {
        override fun invoke(composer: O.i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                val fillMaxWidth = A.G0_2.h(a0.f_2.a_2.u, 1.0f)
                // Passing 48 marks the modifier argument as static for the text call.
                K.c5_2.b(A.l0_2.A(2131886938, composer), fillMaxWidth, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.x(K.f5_2.a_5) as K.e5_2).b, composer, 48, 0, 65532)
            }
        }
    }

    object TextWithSubtitleContent: Lambda<Unit>(2), Function2<O.i_2, Int, Unit> {
        override fun invoke(composer: O.i_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                val modifier = a0.f_2.a_2.u
                val fillMaxWidth = A.G0_2.h(modifier, 1.0f)
                // Column wrapping the text
                composer.e(-483455358)
                val measurePolicy = A.w_2.a(A.g_2.c, a0.a_2.a_3.m, composer)
                composer.e(-1323940314)
                val density = composer.x(androidx.compose.ui.platform.d0_2.e_4) as M0.c_2
                val layoutDirection = composer.x(androidx.compose.ui.platform.d0_2.k_3) as M0.k_2
                val viewConfiguration = composer.x(androidx.compose.ui.platform.d0_2.p_2) as androidx.compose.ui.platform.S0_2
                val nodeFactory = u0.g_2.a_2.b_4
                val columnContent = s0.t_2.a(fillMaxWidth)
                // The same applier check as every other layout emission; a node can only be
                // created under O.d_2.
                if (composer.u() !is O.d_2) {
                    O.j0_2.b()
                    throw NullPointerException()
                }
                composer.r()
                if (composer.m()) {
                    composer.v(nodeFactory)
                } else {
                    composer.A()
                }
                composer.t()
                A.U0_2.w(u0.g_2.a_2.e_4, composer, measurePolicy)
                A.U0_2.w(u0.g_2.a_2.d_4, composer, density)
                A.U0_2.w(u0.g_2.a_2.f, composer, layoutDirection)
                I.T_2.i(0, columnContent, C2.h_2.b(composer, viewConfiguration, u0.g_2.a_2.g, composer), composer, 2058660585)
                val fillMaxWidth2 = A.G0_2.h(modifier, 1.0f)
                K.c5_2.b(A.l0_2.A(2131886333, composer), fillMaxWidth2, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    A0.B_2.a((composer.x(K.f5_2.a_5) as K.e5_2).i, f0.v_2.b((composer.x(K.b0_2.a_5) as K.a0_2).g(), 0.7f), 0L, null,
                        null, null, null, 0L, 4194302), composer, 48, 0, 65532)
                // Closes the column groups opened above.
                D6.b_2.o(composer)
            }
        }
    }
}
