/*
 * Turns note events from the view model into snackbar messages on the screen's scaffold.
 */
package com.selderia.mobile.presentation.ui.screens.notes

import androidx.compose.material.ScaffoldState
import com.selderia.mobile.presentation.ui.screens.notes.UiEvent
import kotlinx.coroutines.flow.FlowCollector

class NoteEventCollector(private val scaffoldState: ScaffoldState) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        // showSnackbar suspends until the snackbar is dismissed, so events from one flow appear
        // one after another; any other event type is ignored.
        when (value) {
            is UiEvent.NoteAdded -> scaffoldState.snackbarHostState.showSnackbar("Note added")

            is UiEvent.NoteAddFailed -> scaffoldState.snackbarHostState.showSnackbar("Failed to add note please try again")

            is UiEvent.NoteDeleted -> scaffoldState.snackbarHostState.showSnackbar("Note deleted")

            else -> { }
        }
    }
}
