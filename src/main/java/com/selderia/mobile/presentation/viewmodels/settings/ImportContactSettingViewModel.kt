/*
 * Turns contact-import outcomes into one-shot UI events on a shared flow that the screen collects.
 * An error arrives as an optional response body whose JSON message replaces a fixed fallback text.
 * A successful Google link result becomes an event that opens its URL.
 */
package com.selderia.mobile.presentation.viewmodels.settings

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.selderia.mobile.data.repositories.ContactsRepository
import app.interaction.ErrorResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.ResponseBody

class ImportContactSettingViewModel(
    internal val contactsRepository: ContactsRepository,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * until every active collector takes it.
     */
    private val _eventFlow = MutableSharedFlow<ChannelUiEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    internal suspend fun emitErrorMessage(errorObject: ResponseBody?) {
        var errorMsg = "Error, Please try again"
        try {
            if (errorObject != null) {
                // Reading the body consumes it, and any exception from reading or parsing is
                // swallowed, leaving the fallback text.
                errorMsg = Gson().fromJson(errorObject.string(), ErrorResponse::class.java).message
            }
        } catch (e: Exception) {
        }
        _eventFlow.emit(
            ChannelUiEvent.ShowMessageEvent(
                message = errorMsg
            )
        )
    }

    /** The event stream's source, for the link fetchers. */
    internal val mutableEventFlow: MutableSharedFlow<ChannelUiEvent>
        get() = _eventFlow

    /** Opens the Google contacts import page outside the app. */
    internal suspend fun onGoogleLink(result: com.selderia.mobile.data.network.Result.Success<app.interaction.UrlResponse>) {
        // Only the URL from the success value is passed on.
        _eventFlow.emit(ChannelUiEvent.OpenExternalUrlEvent(result.value.url))
    }
}
