package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import K.b0_2
import L.A_2
import L.c_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

/**
 * Shared icon lambdas, both tinted with the same theme colour read at composition time, so they
 * follow theme changes.
 */
internal object ConversationIconSingletons {
    @Suppress("ktlint:standard:property-naming")
    val lambda1: @Composable (() -> Unit) =
        @Composable {
            Icon(
                c_2.a(),
                contentDescription = null,
                tint = b0_2.a_5.current.h(),
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val lambda2: @Composable (() -> Unit) =
        @Composable {
            Icon(
                A_2.a(),
                contentDescription = null,
                tint = b0_2.a_5.current.h(),
            )
        }
}
