/*
 * Keeps one shared, parameterless composable lambda that draws a filled account-circle icon in the
 * theme's primary colour with no content description. It is created once as an object property and
 * reused as a slot.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

internal object ConversationTextSingletons {
    @Suppress("ktlint:standard:property-naming")
    val lambda1: @Composable (() -> Unit) =
        @Composable {
            Icon(
                Icons.Filled.AccountCircle,
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
        }
}
