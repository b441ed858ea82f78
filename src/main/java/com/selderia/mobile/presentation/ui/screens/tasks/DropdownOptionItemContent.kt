/*
 * Draws one suggestion entry for an IxleTiaUserDto. Its first argument is ignored, and its second
 * and third are `$composer` and `$dirty`. After the skip check it reads density, layout direction
 * and view configuration through x(), then opens a node with A.z0_2.a's measure policy and writes
 * those values into it. It then emits Avatar and a c5_2.b call for the user's full name, and
 * finally calls D6.b_2.o. The order matters: the local reads come first, then the node setup and
 * the three writes, then the two children.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import K.c5_2
import K.e5_2
import K.f5_2
import com.selderia.mobile.presentation.ui.composables.Avatar
import app.ixletia.IxleTiaUserDto

class DropdownOptionItemContent(
    private val selectionOption: IxleTiaUserDto
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val `$composer` = p2 as O.i_2
        val `$dirty` = (p3 as Number).toInt()
        // Here the mask is 0x51 and the target is 16. For example, `$dirty` 16 gives 16 and may
        // skip, while 17 gives 17 and always draws.
        if ((`$dirty` and 0x51) == 16 && `$composer`.s()) {
            `$composer`.y()
        } else {
            // Row holding the avatar followed by the option's full name
            val modifier = A.G0_2.h(a0.f_2.a_2.u, 1.0f)
            val verticalAlignment = a0.a_2.a_3.k
            // The 8f spacing feeds A.g_2.h, and that result is the first argument of A.z0_2.a
            // together with alignment k.
            val horizontalArrangement = A.g_2.h(8f)
            `$composer`.e(693286680)
            val measurePolicy = A.z0_2.a(horizontalArrangement, verticalAlignment, `$composer`)
            `$composer`.e(-1323940314)
            val density = `$composer`.x(androidx.compose.ui.platform.d0_2.e_4) as M0.c_2
            val layoutDirection = `$composer`.x(androidx.compose.ui.platform.d0_2.k_3) as M0.k_2
            val viewConfiguration =
                `$composer`.x(androidx.compose.ui.platform.d0_2.p_2) as androidx.compose.ui.platform.S0_2
            val nodeFactory = u0.g_2.a_2.b_4
            val content = s0.t_2.a(modifier)
            // When u() is not an O.d_2, O.j0_2.b() is called and a NullPointerException is thrown,
            // so nothing after this point runs with any other value.
            if (`$composer`.u() !is O.d_2) {
                // reports an invalid applier
                O.j0_2.b()
                throw NullPointerException()
            }
            `$composer`.r()
            // v(nodeFactory) is called only when m() is true; otherwise A() is called instead.
            if (`$composer`.m()) {
                `$composer`.v(nodeFactory)
            } else {
                `$composer`.A()
            }
            `$composer`.t()
            // The three A.U0_2.w calls use keys from u0.g_2.a_2, and they sit after t() and before
            // both children.
            A.U0_2.w(u0.g_2.a_2.e_4, `$composer`, measurePolicy)
            A.U0_2.w(u0.g_2.a_2.d_4, `$composer`, density)
            A.U0_2.w(u0.g_2.a_2.f, `$composer`, layoutDirection)
            I.T_2.i(
                0,
                content,
                C2.h_2.b(`$composer`, viewConfiguration, u0.g_2.a_2.g, `$composer`),
                `$composer`,
                2058660585
            )
            // Avatar gets null as its first and fourth arguments, then givenName, lastName and
            // avatar from the DTO, with a fixed size of 24f.
            Avatar(
                null,
                selectionOption.givenName,
                selectionOption.lastName,
                null,
                selectionOption.avatar,
                24f,
                false,
                `$composer`,
                196608,
                73
            )
            // Only fullName is passed as text. The style comes from field l of the e5_2 value read
            // through f5_2.a_5, so it follows whatever value `$composer` holds there.
            c5_2.b(
                selectionOption.fullName,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (`$composer`.x(f5_2.a_5) as e5_2).l,
                `$composer`,
                0,
                0,
                65534
            )
            // D6.b_2.o is the last call, made after both children.
            D6.b_2.o(`$composer`)
        }
    }
}
