package com.selderia.mobile.presentation.viewmodels.settings.translation

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import translation.model.TranslationLanguage
import com.selderia.mobile.domain.usecases.GetAvailableTranslationLanguagesBinding
import com.selderia.mobile.domain.usecases.GetUserTranslationPrefsBinding
import com.selderia.mobile.domain.usecases.SetUserTranslationPrefsContract
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel for translation preferences management.
 */
class TranslationPreferencesViewModel(
    private val getAvailableTranslationLanguagesUseCase: GetAvailableTranslationLanguagesBinding,
    private val getUserTranslationPrefsUseCase: GetUserTranslationPrefsBinding,
    private val setUserTranslationPrefsUseCase: SetUserTranslationPrefsContract,
) : ViewModel() {
    // Private mutable state for translation enabled status
    private val _translationEnabled = mutableStateOf(false)

    // Private mutable state for translation language
    private val _translationLanguage = mutableStateOf<String?>(null)

    // Private mutable state for loading status
    private val _isLoading = mutableStateOf(false)

    // Private mutable state for available languages
    private val _availableLanguages = mutableStateOf<UiResult<List<TranslationLanguage>>>(UiResult.Loading)

    // Private mutable SharedFlow for one-time events
    private val _eventFlow = MutableSharedFlow<TranslationPreferencesEvent>()

    // Public read-only SharedFlow for one-time events
    val eventFlow: SharedFlow<TranslationPreferencesEvent> = _eventFlow.asSharedFlow()

    // Used to debounce preference updates
    private var _updatePrefsJob: Job? = null

    init {
        // Exceptions thrown by the flow go to this handler and end the collection. Later
        // preference changes from this source are then no longer observed.
        viewModelScope.launch(UserPrefsExceptionHandler()) {
            getUserTranslationPrefsUseCase()
                .collect { result ->
                    when (result) {
                        is UiResult.Idle -> {
                            // Idle is treated as the start of a request and turns the loading flag
                            // on.
                            _isLoading.value = true
                        }

                        is UiResult.Success -> {
                            _translationLanguage.value = result.data!!.language
                            _translationEnabled.value = result.data!!.enabled
                        }

                        is UiResult.Failure -> {
                            _isLoading.value = false
                            // Failure carries no fallback for the text, but the resource id falls
                            // back to R.string.error_unknown.
                            _eventFlow.emit(
                                TranslationPreferencesEvent.ShowMessageEvent(
                                    messageText = result.errorMessage,
                                    messageResId = result.errorMessageStringId ?: R.string.error_unknown,
                                ),
                            )
                        }

                        else -> {
                            // All other result states clear the loading flag.
                            _isLoading.value = false
                        }
                    }
                }
        }
    }

    /**
     * Handles any exceptions thrown during the translation preferences fetch process.
     */
    private class UserPrefsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // The exception is only logged. No message event is emitted, so the user sees no error
            // for it.
            Log.e("TranslationPreferencesViewModel", "getUserTranslationPrefs: CoroutineException", exception)
        }
    }

    /**
     * Load available translation languages.
     */
    fun getAvailableLanguages() {
        // Every result, including Loading and Failure, is stored unchanged, and the UI decides how
        // to render each one.
        viewModelScope.launch(AvailableLanguagesExceptionHandler()) {
            getAvailableTranslationLanguagesUseCase().collect { result ->
                _availableLanguages.value = result
            }
        }
    }

    /**
     * Handles any exceptions thrown during the available languages fetch process.
     */
    private class AvailableLanguagesExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            Log.e("TranslationPreferencesViewModel", "getAvailableLanguages: CoroutineException", exception)
        }
    }

    /**
     * Public getter for translation enabled status
     */
    val translationEnabled: MutableState<Boolean>
        get() = _translationEnabled

    /**
     * Public getter for translation language
     */
    val translationLanguage: MutableState<String?>
        get() = _translationLanguage

    /**
     * Public getter for available languages
     */
    val availableLanguages: MutableState<UiResult<List<TranslationLanguage>>>
        get() = _availableLanguages

    /**
     * Sets whether translation is enabled or not.
     * Triggers preference save operation.
     * @param enabled True to enable translation, false to disable
     */
    fun setTranslationEnabled(enabled: Boolean) {
        // State is updated at once so the UI reflects the choice before the debounced save
        // completes.
        _translationEnabled.value = enabled
        setUserTranslationPrefs()
    }

    /**
     * Sets the target language for translation.
     * Triggers preference save operation.
     * @param language Language code to set as target
     */
    fun setTranslationLanguage(language: String) {
        // The language is stored before saving because setUserTranslationPrefs reads it from state
        // and skips the save while it is null.
        _translationLanguage.value = language
        setUserTranslationPrefs()
    }

    /**
     * Save the selected translation language and enabled status to user preferences.
     * Uses debouncing to avoid excessive preference updates.
     */
    fun setUserTranslationPrefs() {
        // A null language means nothing is saved. An enabled flag set before any language is known
        // stays local until a language is chosen.
        _translationLanguage.value?.let { language ->
            _updatePrefsJob?.cancel()
            // Cancelling the pending job before starting a new one makes this a debounce. For
            // calls at 0 ms and 300 ms, the first job is cancelled during its delay and a single
            // save runs at about 800 ms.
            _updatePrefsJob =
                viewModelScope.launch(SavePrefsExceptionHandler()) {
                    // A job cancelled while in this delay never reaches the use case, so only the
                    // last call in a burst writes.
                    delay(500) // Delay for debounce
                    // The enabled flag is read after the delay, not when the call was made, so the
                    // save carries the latest toggle value.
                    setUserTranslationPrefsUseCase(language, _translationEnabled.value)
                        .collect { result ->
                            when (result) {
                                is UiResult.Idle -> {
                                    _isLoading.value = true
                                }

                                is UiResult.Success -> {
                                    // Values returned by the save replace local state, so the UI
                                    // shows what was stored rather than what was requested.
                                    _translationLanguage.value = result.data!!.language
                                    _translationEnabled.value = result.data!!.enabled
                                }

                                is UiResult.Failure -> {
                                    _isLoading.value = false
                                    // With no replay or buffer on this SharedFlow, emit waits for
                                    // active collectors. If nothing is collecting, the message is
                                    // dropped.
                                    _eventFlow.emit(
                                        TranslationPreferencesEvent.ShowMessageEvent(
                                            messageText = result.errorMessage,
                                            messageResId = result.errorMessageStringId ?: R.string.error_unknown,
                                        ),
                                    )
                                }

                                else -> {
                                    _isLoading.value = false
                                }
                            }
                        }
                }
        }
    }

    /**
     * Handles any exceptions thrown during the preference save process.
     */
    private class SavePrefsExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // A failed save is only logged here. Local state keeps the user's unsaved values.
            Log.e("TranslationPreferencesViewModel", "getUserTranslationPrefs: CoroutineException", exception)
        }
    }
}
