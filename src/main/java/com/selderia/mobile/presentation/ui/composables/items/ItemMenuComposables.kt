package com.selderia.mobile.presentation.ui.composables.items

import A.B0_2
import A.G0_2
import A.l0_2
import K.b0_2
import K.c5_2
import K.f5_2
import K.p1_2
import L.D_2
import a0.f_2
import androidx.compose.runtime.Composable
import com.selderia.mobile.R
import x0.c_2

/**
 * Shared content pieces for an item's overflow menu: the trigger icon and the edit and delete
 * rows.
 */
object ItemMenuComposables {
    val menuIcon = @Composable {
        p1_2.b(
            D_2.a(),
            contentDescription = null,
            modifier = G0_2.n(f_2, 24.dp)
        )
    }

    /**
     * Icon, a 14.dp spacer, then a one-line label that takes the remaining row width.
     */
    val editMenuItem: @Composable B0_2.() -> Unit = {
        p1_2.b(
            painter = c_2.b(id = R.drawable.ic_edit),
            contentDescription = "Edit",
            modifier = G0_2.n(f_2, 24.dp),
            tint = b0_2.a_5.current.h()
        )
        I.l0_2.d(G0_2.q(f_2, 14.dp))
        c5_2.b(
            text = l0_2.A(R.string.edit),
            modifier = G0_2.h(f_2, 1f),
            maxLines = 1,
            style = f5_2.a_5.current.j
        )
    }

    /**
     * Same layout as the edit row, so the two rows line up; only the icon, tint source and label
     * differ.
     */
    val deleteMenuItem: @Composable B0_2.() -> Unit = {
        p1_2.b(
            painter = c_2.b(id = R.drawable.ic_delete),
            contentDescription = "Delete",
            modifier = G0_2.n(f_2, 24.dp),
            tint = b0_2.a_5.current.b()
        )
        I.l0_2.d(G0_2.q(f_2, 14.dp))
        c5_2.b(
            text = l0_2.A(R.string.delete),
            modifier = G0_2.h(f_2, 1f),
            maxLines = 1,
            style = f5_2.a_5.current.j
        )
    }
}
