/*
 * Lays out one selection menu entry for an IxleTiaUserDto: a horizontal row holding the user's
 * Avatar, built from givenName, lastName and avatar at size 24, followed by the displayName text.
 * The row node is set up through a fixed sequence of composer calls before the two children are
 * emitted.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.ui.composables.Avatar
import app.ixletia.IxleTiaUserDto
import kotlin.jvm.internal.Lambda

class SelectionMenuItemContent(private val selectionOption: IxleTiaUserDto) : Lambda<Unit>(3), (A.B0_2, O.i_2, Int) -> Unit {
    override fun invoke(buttonScope: A.B0_2, composer: O.i_2, int: Int) {
        // With int = 16 the mask gives 16, so composer.s() alone decides whether composer.y() runs
        // instead of building the row.
        if ((int and 0x51) == 16 && composer.s()) {
            composer.y()
        } else {
            val it = A.G0_2.h(a0.f_2.a_2.u, 1.0f)
            val verticalAlignment = a0.a_2.a_3.k
            val horizontalArrangement = A.g_2.h(8)

            // Row holding the avatar and the name
            composer.e(693286680)
            // The measure policy comes from the arrangement and alignment above and is stored by
            // the first A.U0_2.w call.
            val rowMeasurePolicy = A.z0_2.a(horizontalArrangement, verticalAlignment, composer)
            composer.e(-1323940314)
            val density = composer.x(androidx.compose.ui.platform.d0_2.e_4)
            val layoutDirection = composer.x(androidx.compose.ui.platform.d0_2.k_3)
            val viewConfiguration = composer.x(androidx.compose.ui.platform.d0_2.p_2)
            val constructor = u0.g_2.a_2.b_4
            val materializer = s0.t_2.a(it)
            // A composer.u() value that is not an O.d_2 makes O.j0_2.b() run before the node
            // calls.
            if (composer.u() !is O.d_2) {
                O.j0_2.b()
            }
            composer.r()
            // When composer.m() is true a node is made from constructor; otherwise composer.A() is
            // called.
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.A()
            }
            composer.t()
            // These calls store the measure policy, density and layoutDirection read above;
            // viewConfiguration instead goes through C2.h_2.b into the materializer call.
            A.U0_2.w(u0.g_2.a_2.e_4, composer, rowMeasurePolicy)
            A.U0_2.w(u0.g_2.a_2.d_4, composer, density)
            A.U0_2.w(u0.g_2.a_2.f, composer, layoutDirection)
            I.T_2.i(0, materializer, C2.h_2.b(composer, viewConfiguration, u0.g_2.a_2.g, composer), composer, 2058660585)

            Avatar(null, selectionOption.givenName, selectionOption.lastName, null, selectionOption.avatar, 24, false, composer, 196608, 73)
            // The text style is field l of the value read with composer.x(K.f5_2.a_5).
            K.c5_2.b(selectionOption.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer.x(K.f5_2.a_5).l, composer, 0, 0, 65534)
            D6.b_2.o(composer)
        }
    }
}
