/*
 * Requests the Google contacts import and passes a success to the view model's link handler, or
 * emits the failure's error body as a message.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun GoogleContactsLinkFetcher(model: ImportContactSettingViewModel) {
    model.contactsRepository.getGoogleContactsImport().handle(
        success = {
            model.viewModelScope.launch {
                model.onGoogleLink(it)
            }
        },
        failure = {
            model.viewModelScope.launch {
                model.emitErrorMessage(it.errorBody)
            }
        }
    )
}
