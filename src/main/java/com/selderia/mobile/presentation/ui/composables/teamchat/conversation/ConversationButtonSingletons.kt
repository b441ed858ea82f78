/*
 * Holds one shared composable lambda for button content, which draws a 20 dp filled back-arrow
 * icon with an empty content description. Its RowScope receiver matches Button's content slot,
 * where AttachmentList passes it, and as an object property it is built once and reused.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ConversationButtonSingletons {
    @Suppress("ktlint:standard:property-naming")
    val lambda1: @Composable (RowScope.() -> Unit) =
        @Composable {
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = "",
                modifier = Modifier.size(20.dp),
            )
        }
}
