/*
 * Keeps two shared, parameterless composable lambdas, each drawing a filled icon tinted with the
 * theme's primary colour and with no content description. lambda1 draws an account circle and
 * lambda2 a downward keyboard arrow. As object properties, both are created once and reused
 * wherever they are passed as a slot.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable

internal object ConversationIconSingletons {
    @Suppress("ktlint:standard:property-naming")
    val lambda1: @Composable (() -> Unit) =
        @Composable {
            Icon(
                Icons.Filled.AccountCircle,
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val lambda2: @Composable (() -> Unit) =
        @Composable {
            Icon(
                Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
            )
        }
}
