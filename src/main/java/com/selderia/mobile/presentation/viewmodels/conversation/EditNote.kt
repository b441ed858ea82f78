/*
 * Saves the mention system's current text as the new body of an existing contact or channel note
 * and emits one event for success or another for any other result. Unlike AddNote, it leaves
 * isLoading and notesState untouched.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.safeApiCall
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState

internal suspend fun ConversationNotesViewModel.EditNote() {
    val body = mentionSystem.text()
    // The cast throws if addOrEditId holds no String.
    val id = addOrEditId.value as String
    // Any numeric type is accepted, so 42L becomes 42; a null or non-numeric value throws.
    val noteId = (addOrEditNoteId.value as Number).toInt()
    val result = if (addOrEditType.value == "contacts") {
        safeApiCall {
            notesRepository.editNoteContactAction(
                id,
                noteId,
                body
            )
        }
    } else {
        safeApiCall {
            notesRepository.editNoteChannelAction(
                id,
                noteId,
                body
            )
        }
    }
    when (result) {
        is Result.Success -> {
            eventChannel.send(ContactsUiState.Loading)
        }

        else -> {
            eventChannel.send(ContactsUiState.Success)
        }
    }
}
