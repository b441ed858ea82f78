/*
 * Loads the notes for a contact or a channel into the notes view model, and sets the loading flag
 * for the duration of the request.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result

suspend fun getNotesCoroutine(viewModel: ConversationNotesViewModel, type: String, id: String) {
  viewModel.isLoading.value = true
  // The list is cleared first, so a failed request leaves it empty rather than showing earlier
  // notes.
  viewModel.notesState.clear()
  val result =
      when (type.contains("contacts")) {
        false -> viewModel.notesRepository.getChannelNotes(channelId = id)
        true -> viewModel.notesRepository.getContactNotes(contactSlug = id)
      }

  if (result is Result.Success) {
    result.value.map { viewModel.notesState.add(it) }
  } else if (result is Result.Failure) {}

  viewModel.isLoading.value = false
}
