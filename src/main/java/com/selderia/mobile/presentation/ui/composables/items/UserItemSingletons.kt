package com.selderia.mobile.presentation.ui.composables.items

import A.B0_2
import A.G0_2
import A.U0_2
import A.p0_2
import K.c5_2
import K.e5_2
import K.f5_2
import K.p1_2
import androidx.compose.ui.platform.S0_2
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Holds the fixed composable bodies used by the user item, each keyed so it is created once and
 * shared.
 */
object UserItemSingletons {
    val lambda1 = V.c_2.c(
        -949103992,
        false,
        { _: B0_2, composer: O.i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                c5_2.b(
                    A.l0_2.A(2131886202, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
    )
    val lambda2 = V.c_2.c(
        -362873850,
        false,
        { _: B0_2, composer: O.i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                c5_2.b(
                    A.l0_2.A(2131886303, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
    )
    val lambda3 = V.c_2.c(
        -2117224012,
        false,
        { composer: O.i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                // Full width with 24 of vertical padding, giving the empty message space above and
                // below.
                val modifier = p0_2.E(G0_2.h(a0.f_2.a_2.u, 1.0f), 0.0f, 24f, 1)
                c5_2.b(
                    A.l0_2.A(R.string.details_item_empty_message, composer), modifier, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null,
                    A0.B_2.a(
                        (composer.x(f5_2.a_5) as e5_2).b, 0L, 0L, null, null, null, L0.h_2(3), 0L, 4177919
                    ),
                    composer, 48, 0, 65532
                )
            }
        },
    )
    val lambda4 = V.c_2.c(
        909073205,
        false,
        { composer: O.i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                val modifierCompanion = a0.f_2.a_2.u
                val boxModifier = G0_2.h(modifierCompanion, 1.0f)
                val contentAlignment = a0.a_2.a_3.e
                // Inlined box layout: measure policy, node creation and the node's update steps
                composer.e(733328855)
                val measurePolicy = A.m_2.c(contentAlignment, false, composer)
                composer.e(-1323940314)
                val density = composer.x(androidx.compose.ui.platform.d0_2.e_4) as M0.c_2
                val layoutDirection = composer.x(androidx.compose.ui.platform.d0_2.k_3) as M0.k_2
                val viewConfiguration = composer.x(androidx.compose.ui.platform.d0_2.p_2) as S0_2
                val nodeFactory = u0.g_2.a_2.b_4
                val materialized = s0.t_2.a(boxModifier)
                // Layout nodes can only be emitted through a matching applier, so any other
                // applier aborts here.
                if (composer.u() !is O.d_2) {
                    O.j0_2.b()
                    throw NullPointerException()
                }
                composer.r()
                // A new node is created only while inserting; during recomposition the existing
                // node is reused.
                if (composer.m()) {
                    composer.v(nodeFactory)
                } else {
                    composer.A()
                }
                composer.t()
                // Measure policy, density and layout direction are written into the node on every
                // pass, and are applied only where the value differs.
                U0_2.w(u0.g_2.a_2.e_4, composer, measurePolicy)
                U0_2.w(u0.g_2.a_2.d_4, composer, density)
                U0_2.w(u0.g_2.a_2.f, composer, layoutDirection)
                I.T_2.i(
                    0, materialized, C2.h_2.b(composer, viewConfiguration, u0.g_2.a_2.g, composer), composer,
                    2058660585
                )
                val textModifier = G0_2.h(modifierCompanion, 1.0f)
                c5_2.b(
                    A.l0_2.A(R.string.empty_message, composer), textModifier, 0L, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null,
                    A0.B_2.a(
                        (composer.x(f5_2.a_5) as e5_2).j, 0L, 0L, null, null, null, L0.h_2(3), 0L, 4177919
                    ),
                    composer, 48, 0, 65532
                )
                // Closes the groups opened for the box, keeping the start and end calls balanced.
                D6.b_2.o(composer)
            }
        },
    )
    val lambda5 = V.c_2.c(
        1360932447,
        false,
        { composer: O.i_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.s()) {
                composer.y()
            } else {
                // The icon description "menu" is what accessibility services read for this icon.
                p1_2.b(L.D_2.a(), "menu", null, 0L, composer, 48, 12)
            }
        },
    )
    val lambda6 = V.c_2.c(
        1473403244,
        false,
        { _: B0_2, composer: O.i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                // The delete icon and label are drawn in a row, with the icon tinted red to mark
                // the destructive action.
                p1_2.b(L.q_2.a(), "delete", null, AppColors.getRed500(), composer, 3120, 4)
                c5_2.b(
                    "Delete", p0_2.G(a0.f_2.a_2.u, 16f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composer.x(f5_2.a_5) as e5_2).j, composer, 54, 0, 65532
                )
            }
        },
    )
    val lambda7 = V.c_2.c(
        608222293,
        false,
        { _: B0_2, composer: O.i_2, changed: Int ->
            if ((changed and 0x51) == 16 && composer.s()) {
                composer.y()
            } else {
                // The email vector is built once and cached in its holder field
                var emailIcon = L.t_2.a
                if (emailIcon == null) {
                    // A 24 by 24 viewport on a 24 by 24 size, so one path unit is one dp.
                    val builder = j0.c_2.a_2("Filled.Email", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224)
                    val fill = f0.S_2(f0.v_2.b)
                    val path = j0.d_2()
                    path.i(20.0f, 4.0f)
                    path.g(4.0f, 4.0f)
                    path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.g(2.0f, 18.0f)
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.f(16.0f)
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.g(22.0f, 6.0f)
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.b()
                    // Second subpath: the envelope flap, a V from the corners down to the centre
                    // at (12, 13) and back up.
                    path.i(20.0f, 8.0f)
                    path.h(-8.0f, 5.0f)
                    path.h(-8.0f, -5.0f)
                    path.g(4.0f, 6.0f)
                    path.h(8.0f, 5.0f)
                    path.h(8.0f, -5.0f)
                    path.n(2.0f)
                    path.b()
                    j0.c_2.a_2.a(builder, path.a, fill)
                    emailIcon = builder.b()
                    L.t_2.a = emailIcon
                }
                // The edit label doubles as the icon description, so screen readers announce the
                // same word shown beside it.
                p1_2.b(emailIcon, A.l0_2.A(R.string.edit, composer), null, AppColors.getGray(), composer, 3072, 4)
                // 16 of start padding separates the label from the icon; the other sides stay at
                // zero.
                val textModifier = p0_2.G(a0.f_2.a_2.u, 16f, 0.0f, 0.0f, 0.0f, 14)
                c5_2.b(
                    A.l0_2.A(R.string.edit, composer), textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (composer.x(f5_2.a_5) as e5_2).j, composer, 48, 0, 65532
                )
            }
        },
    )
}
