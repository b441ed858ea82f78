/*
 * Requests the Outlook contacts import. On success it emits an event asking the UI to open the
 * returned URL, and on failure it emits the error body as a message.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun OutlookContactLinkFetcher(model: ImportContactSettingViewModel) {
    model.contactsRepository.getOutlookContactsImport().handle(
        success = {
            model.viewModelScope.launch {
                model.mutableEventFlow.emit(
                    ChannelUiEvent.OpenExternalUrlEvent(it.value.url)
                )
            }
        },
        failure = {
            model.viewModelScope.launch {
                model.emitErrorMessage(it.errorBody)
            }
        }
    )
}
