/*
 * Submit callback for the check button: empty note text sets the shared error flag; otherwise it
 * calls addNote when addOrEditNoteId is -1 and editNote for any other id.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

class SubmitNoteAction(
    private val conversationNotesViewModel: ConversationNotesViewModel,
    private val submissionError: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only the exact empty string counts as empty; text made only of spaces is submitted.
        if (conversationNotesViewModel.ixleTiaTextState.value.text == "") {
            submissionError.value = true
        } else if (conversationNotesViewModel.addOrEditNoteId.value == -1)
            conversationNotesViewModel.addNote()
        else
            conversationNotesViewModel.editNote()

    }
}
