/*
 * Builds the submit action in the notes screen's top app bar. Each composition creates a
 * SubmitNoteAction bound to the view model and the caller's error flag, then gives it to a
 * TextButton whose label comes from NotesScreenComposables.submitButton. The flag is a
 * MutableState owned by the caller, so writes to it reach every reader.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

/**
 * Top app bar actions for Notes screen with submit button
 */
internal class NotesTopAppBarContent(
    private val conversationNotesViewModel: ConversationNotesViewModel,
    private val submissionError: androidx.compose.runtime.MutableState<Boolean>
) {
    
    /**
     * Called with the app bar's RowScope; the action object is not remembered, so recomposition
     * rebuilds it.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        // Submit button action
        val onClick = SubmitNoteAction(
            conversationNotesViewModel = conversationNotesViewModel,
            submissionError = submissionError
        )
        
        // Submit button
        TextButton(
            onClick = onClick,
            content = NotesScreenComposables.submitButton
        )
    }
}
