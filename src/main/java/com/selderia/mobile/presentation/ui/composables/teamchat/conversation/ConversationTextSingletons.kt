package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import K.b0_2
import L.c_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/**
 * Single shared icon lambda with the same icon and tint as lambda1 in ConversationIconSingletons.
 */
internal object ConversationTextSingletons {
    @Suppress("ktlint:standard:property-naming")
    val lambda1: @Composable (() -> Unit) =
        @Composable {
            Icon(
                c_2.a(),
                contentDescription = null,
                tint = b0_2.a_5.current.h(),
            )
        }
}
