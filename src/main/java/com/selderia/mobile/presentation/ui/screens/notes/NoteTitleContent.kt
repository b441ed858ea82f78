/*
 * Shows the top-bar title, choosing between two string resources: the first when addOrEditNoteId
 * is -1, meaning a new note, and the second for any other id.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

@Composable
fun NoteTitleContent(conversationNotesViewModel: ConversationNotesViewModel) {
    Text(
        text = if (conversationNotesViewModel.addOrEditNoteId.value == -1) stringResource(2131886117) else stringResource(2131886344),
        style = MaterialTheme.typography.body1
    )

}
