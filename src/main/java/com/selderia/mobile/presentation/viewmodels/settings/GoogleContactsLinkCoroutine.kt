package com.selderia.mobile.presentation.viewmodels.settings

import com.selderia.mobile.data.network.Result
import app.interaction.UrlResponse

/**
 * Handles the result when fetching Google Contacts link
 * Publishes an OpenUrlEvent event with the URL
 *
 * @param resource The successful result, containing the response data
 * with the URL to open.
 */
internal suspend fun ImportContactSettingViewModel.publishGoogleContactLink(resource: Result.Success<UrlResponse>) {
    // Emits the URL from the response as an OpenUrlEvent, suspending until the event flow accepts
    // it.
    mutableEventFlow.emit(ChannelUiEvent.OpenUrlEvent(resource.value.url))
}
