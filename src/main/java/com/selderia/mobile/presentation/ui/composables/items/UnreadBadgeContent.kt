package com.selderia.mobile.presentation.ui.composables.items

import A.B0_2
import A.p0_2
import a0.f_2
import androidx.compose.runtime.Composable
import K.b0_2
import K.c5_2
import K.f5_2

internal class UnreadBadgeContent(private val unreadCount: Int) {
    @Composable
    operator fun invoke(badge: B0_2) {
        c5_2.b(
            text = unreadCount.toString(),
            modifier = p0_2.E(f_2.a_2.u, 1, 0.0F, 2),
            color = b0_2.a_5.current.d(),
            style = f5_2.a_5.current.g
        )
    }
}
