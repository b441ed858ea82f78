/*
 * Deletes one note from a contact or a channel, chosen by the type argument, and emits one event
 * on eventChannel for success and another for any other result.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.safeApiCall
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState

internal suspend fun ConversationNotesViewModel.DeleteNotes(
    type: String,
    id: String,
    noteId: Int
) {
    // Only an exact "contacts" match deletes a contact note; any other string deletes a channel
    // note.
    val result = if (type == "contacts") {
        safeApiCall { notesRepository.deleteContactNote(id, noteId) }
    } else {
        safeApiCall { notesRepository.deleteChannelNote(id, noteId) }
    }
    when (result) {
        is Result.Success -> {
            eventChannel.send(ContactsUiState.Dismissed)
        }

        else -> {
            eventChannel.send(ContactsUiState.Empty)
        }
    }
}
