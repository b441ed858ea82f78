package com.selderia.mobile.presentation.ui.composables.fundamental

import A.G0_2
import A0.w_2
import H.e_2
import K.D_2
import K.E2_2
import K.b0_2
import K.c5_2
import K.i1_2
import K.j1_2
import a0.f_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import f0.P_2
import z.l_2
import z.m_2

@Composable
fun BadgedNavigationItem(
    onClick: () -> Unit,
    modifier: f_2 = f_2.a_2.u,
    interactionSource: l_2 = remember { m_2() },
    shape: P_2 = E2_2.a_5.current.a.let { base ->
        val corner = e_2(50)
        // The same 50 corner is used for all four corners of the theme shape.
        base.b(corner, corner, corner, corner)
    },
    backgroundColor: Long = b0_2.a_5.current.j(),
    contentColor: Long = b0_2.b(backgroundColor),
    elevation: i1_2 = w_2.v(),
    badgeCount: Int,
    content: @Composable () -> Unit
) {
    // Without a positive count no badge wrapper is drawn; zero and negative counts take the plain
    // branch.
    if (badgeCount > 0) {
        // The caller's modifier goes on the badge wrapper here, so the inner item gets a fresh
        // modifier and the layout is not applied twice.
        D_2.b(
            {
                D_2.a(
                    containerColor = b0_2.a_5.current.b(),
                ) {
                    // The count is shown in full as decimal text, with no upper cap.
                    c5_2.b(badgeCount.toString())
                }
            },
            modifier
        ) {
            j1_2.a(
                onClick = onClick,
                modifier = G0_2.n(f_2.a_2.u, 56),
                interactionSource = interactionSource,
                shape = shape,
                containerColor = backgroundColor,
                contentColor = contentColor,
                tonalElevation = elevation,
                content = content
            )
        }
    } else {
        // Both branches give the item the same 56 size, so adding or removing the badge does not
        // change its footprint.
        j1_2.a(
            onClick = onClick,
            modifier = G0_2.n(modifier, 56),
            interactionSource = interactionSource,
            shape = shape,
            containerColor = backgroundColor,
            contentColor = contentColor,
            tonalElevation = elevation,
            content = content
        )
    }
}
