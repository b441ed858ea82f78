package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Sheets of the conversation screen (ViewConversationScreen): the options of a selected message
// (a call recording's player is the first commit's AudioPlayer).

/** Options of the selected message: delete it, copy its text (the message's action menu). */
@Composable
fun InteractionOptionsBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onDeleteClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    MessageActionMenuContent(modifier = modifier, onDelete = onDeleteClick, onCopy = { onCopyClick(); onDismiss() })
}
