/*
 * Loads the current user's support contact and stores its domain form in the given
 * YobiNumberViewModel's yobiSupportContactField.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import android.util.Log
import common.readBody
import common.toDomain

suspend fun fetchSupportContact(viewModel: YobiNumberViewModel) {
    // With no current user or no contact id the function returns silently and the field keeps its
    // value.
    val currentUser = viewModel.userRepository.getCurrentUser() ?: return
    val contactId = currentUser.yobiSupportContactId ?: return
    viewModel.contactsRepository.getContactDetails(contactId).handle(
        onSuccess = { contactResource ->
            viewModel.yobiSupportContactField.value = contactResource.value.toDomain()
        },
        onFailure = {
            Log.e("YobiNumberViewModel", "getYobiSupportContact: ${it.errorBody?.readBody()}")
        },
    )
}
