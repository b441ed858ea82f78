/*
 * Adds an unblock action to the view-contact view model. It collects the unblock use case's
 * results in the view model's scope and reacts to each result as it arrives.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Unblocks the contact; on success its details are loaded again (showing it unblocked), on
 * failure the screen shows the error.
 */
internal fun com.selderia.mobile.presentation.viewmodels.contacts.ViewContactViewModel.unblockContact(contactId: String) {
    viewModelScope.launch {
        // The use case gets the id and true. Results are handled in the order they come, and any
        // result that is neither Success nor Failure is ignored.
        unblockContactUseCase(contactId, true).collect { result ->
            when (result) {
                is com.selderia.mobile.presentation.viewmodels.UiResult.Success -> getContactDetails(contactId)
                is com.selderia.mobile.presentation.viewmodels.UiResult.Failure -> eventChannel.emit(
                    com.selderia.mobile.presentation.viewmodels.contacts.ContactsUiState.Error(
                        com.selderia.mobile.R.string.generic_error, null,
                    ),
                )
                else -> Unit
            }
        }
    }
}
