/*
 * Builds the note screen's top bar, with the title from NoteTitleContent, a back arrow wired to
 * NavigateBackAction and a check button wired to SubmitNoteAction.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

/**
 * submissionError is the same MutableState the screen's text field reads, so when the submit
 * action marks an empty note, the error appears under the field without any other call.
 */
@Composable
fun NotesTopBarContent(
    navHostController: NavHostController,
    conversationNotesViewModel: ConversationNotesViewModel,
    submissionError: MutableState<Boolean>
) {
    TopAppBar(
        title = { NoteTitleContent(conversationNotesViewModel) },
        navigationIcon = {
            IconButton(onClick = NavigateBackAction(navHostController)) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        },
        actions = {
            IconButton(onClick = SubmitNoteAction(conversationNotesViewModel, submissionError)) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
            }
        },
        backgroundColor = MaterialTheme.colors.background
    )
}
