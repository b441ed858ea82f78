/*
 * Fetches a support id once, when the view model is created, and reports failures as error events
 * on a shared flow. The fetch runs in viewModelScope from init. On success it fills yobiSupportId,
 * and on failure emitErrorMessage turns the response body into a readable message.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.interaction.ErrorResponse
import com.google.gson.Gson
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import repositories.ServiceRepository

import okhttp3.ResponseBody

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SelectAContactViewModel(
    internal val contactsRepository: ContactsRepository,
    private val IUserRepository: ServiceRepository,
) : ViewModel() {
    /**
     * With default settings the flow has no replay, so an error emitted while nothing is
     * collecting is lost.
     */
    internal val _eventFlow = MutableSharedFlow<ContactEvent>()
    val eventFlow: SharedFlow<ContactEvent> = _eventFlow.asSharedFlow()
    val yobiSupportId = mutableStateOf("")

    init {
        viewModelScope.launch {
            when (val result = IUserRepository.getYobiSupportId()) {
                is Result.Success -> {
                    yobiSupportId.value = result.value
                }

                is Result.Failure -> emitErrorMessage(result.errorBody)
            }
        }
    }

    internal suspend fun emitErrorMessage(errorBody: ResponseBody?) {
        // Used when there is no body or it cannot be read as an error response.
        var errorMessage = "Error, Please try again"
        if (errorBody != null) {
            // Any exception while reading or parsing the body is swallowed and the default text
            // stays.
            try {
                // Underscores become spaces, so "INVALID_TOKEN" is shown as "INVALID TOKEN".
                errorMessage = Gson()
                    .fromJson(errorBody.string(), ErrorResponse::class.java)
                    .message.replace('_', ' ')
            } catch (e: Exception) {
            }
        }
        _eventFlow.emit(ContactEvent.Error(errorMessage))
    }
}
