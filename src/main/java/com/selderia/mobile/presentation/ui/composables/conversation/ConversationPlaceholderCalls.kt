package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The placeholder shown while a conversation has no messages yet. */
@Composable
fun ConversationPlaceholder(modifier: Modifier = Modifier) {
    ConversationPlaceholderContent(modifier)
}
