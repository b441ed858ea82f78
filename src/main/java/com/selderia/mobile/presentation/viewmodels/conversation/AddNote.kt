/*
 * Adds a note to either a contact or a channel, using the mention system's text as the body, then
 * reports the outcome through eventChannel. isLoading stays raised for the repository call and is
 * cleared on both outcomes before the event is sent.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState

internal suspend fun ConversationNotesViewModel.AddNote() {
    isLoading.value = true
    val body = mentionSystem.text()
    // Only the exact string "contacts" selects the contact endpoint; any other type adds the note
    // to a channel.
    val isContact = addOrEditType.value == "contacts"
    val result = if (isContact) {
        notesRepository.addNoteToContact(
            addOrEditId.value as String,
            body
        )
    } else {
        notesRepository.addNoteToChannel(
            addOrEditId.value as String,
            body
        )
    }
    when (result) {
        is Result.Success -> {
            Log.d("ConversationNotesViewModel", "addNote: $result")
            // Inserting at index 0 puts the new note first in notesState.
            notesState.add(0, result.value)
            isLoading.value = false
            eventChannel.send(ContactsUiState.Loading)
        }

        else -> {
            isLoading.value = false
            // Failures are only logged for contact notes
            if (isContact) {
                Log.d(
                    "ConversationNotesViewModel",
                    "addNote: Error $result"
                )
            }
            eventChannel.send(ContactsUiState.Success)
        }
    }
}
