/*
 * Holds the phone-number list and the preferred number for a preferences screen as Compose state.
 * On creation it starts two coroutines: one collects the channel use case's results and publishes
 * only successes, and the other loads the stored preferred number. Saving updates the state at
 * once, stores the number locally, then sends it remotely in a separate coroutine whose exceptions
 * are logged.
 */
package com.selderia.mobile.presentation.viewmodels.settings.preferences

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.UserChannel
import com.selderia.mobile.domain.usecases.channels.InternalChannelUseCase
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import repositories.TokenApi

class PreferencesViewModel(
    private val preferencesRepository: TokenApi,
    private val getInternalChannelsUseCase: InternalChannelUseCase,
) : ViewModel() {

    private val _eventFlow = MutableSharedFlow<Any>()
    private val eventFlow: SharedFlow<Any> = _eventFlow.asSharedFlow()

    private val _preferredPhoneNumber: MutableState<String?> = mutableStateOf(null)
    private val _isLoading: MutableState<Boolean> = mutableStateOf(value = false)
    /**
     * Starts as Loading and stays so until the first Success arrives, because Failure, Idle,
     * Loading and Refreshing results are ignored.
     */
    private val _phoneNumbers: MutableState<UiResult<List<UserChannel?>?>> = mutableStateOf(value = UiResult.Loading)

    val phoneNumbers: MutableState<UiResult<List<UserChannel?>?>> = _phoneNumbers

    val preferredPhoneNumber: MutableState<String?> = _preferredPhoneNumber

    init {
        viewModelScope.launch {
            getInternalChannelsUseCase().collect { phoneNumbers ->
                when (phoneNumbers) {
                    is UiResult.Success -> _phoneNumbers.value = phoneNumbers
                    is UiResult.Failure -> {}
                    UiResult.Idle -> {}
                    UiResult.Loading -> {}
                    is UiResult.Refreshing -> {}
                }
            }
        }

        // Runs independently of the collection above, so either may finish first.
        viewModelScope.launch {
            _preferredPhoneNumber.value = preferencesRepository.getPreferredPhoneNumber()
        }
    }


    fun setPreferredPhoneNumber(phoneNumber: String, onSaved: () -> Unit = {}) {
        viewModelScope.launch {
            // Set before any storage call so the screen shows the choice immediately, even if
            // saving fails.
            _preferredPhoneNumber.value = phoneNumber

            preferencesRepository.savePreferredPhoneNumberLocally(phoneNumber = phoneNumber)
            // Launched on viewModelScope rather than as a child, and only after the local save
            // returns; its handler logs any exception instead of propagating it.
            viewModelScope.launch(
                CoroutineExceptionHandler { _, throwable ->
                    Log.e("PreferencesViewModel", "getUserTranslationPrefs: CoroutineException", throwable)
                }
            ) {
                val result = preferencesRepository.savePreferredPhoneNumberRemotely(
                    phoneNumber = phoneNumber
                )

                result.handleAsync(
                    {},
                    {}
                )
                // Reached only when the remote call and handleAsync return without throwing.
                onSaved()
            }
        }
    }
}
