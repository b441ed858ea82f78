package com.selderia.mobile.presentation.viewmodels.contacts

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Helper function to add a channel to a contact. Reports an error when any channel field is missing.
 */
internal fun SelectAContactViewModel.addChannelToContactCoroutine2(channelName: String?, channelType: String?, channelValue: String?, contactId: String) = viewModelScope.launch {
    // All three channel fields must be present, and an empty string still passes; a missing one
    // reports with no error body and makes no request.
    if (channelName == null || channelType == null || channelValue == null) {
        emitErrorMessage(null)
        return@launch
    }
    // Argument order here is type before name, unlike this function's own parameters.
    val result = contactsRepository.createChannelForContact(contactId, channelType, channelName, channelValue)
    result.handle(onSuccess = {
        viewModelScope.launch { addChannelToContactCoroutine(contactId = contactId) }
    }, onFailure = { error ->
        viewModelScope.launch { emitErrorMessage(error.errorBody) }
    })
}
