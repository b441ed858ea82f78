/*
 * Wraps the repository call that saves a language and translation on/off choice in a cold Flow of
 * UI states: Idle, then a Success with the saved TranslationPreferences or a Failure. Nothing runs
 * until the flow is collected, and each collection sends the request again.
 */
package com.selderia.mobile.domain.usecases.translation

import translation.model.TranslationPreferences
import repositories.LocaleApi
import com.selderia.mobile.domain.usecases.SetUserTranslationPrefsContract
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.util.StringResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SetUserTranslationPrefsUseCase(
    private val translationRepository: LocaleApi,
) : SetUserTranslationPrefsContract {
    override fun invoke(language: String, translation: Boolean): Flow<UiResult<TranslationPreferences>> =
        flow {
            // Idle reaches the collector before the request is made.
            emit(UiResult.Idle)
            val result = translationRepository.setUserTranslationPrefs(language,translation)

            // A failure keeps the network flag and takes its message from the error body, falling
            // back to an empty string when none can be extracted.
            result.handleAsync(
                onSuccess = {value ->
                    emit(UiResult.Success(value = value.value))
                },
                onFailure = { errorResult ->
                    emit(UiResult.Failure(
                        isNetworkError = errorResult.isNetworkError,
                        errorMessage = StringResources.extractMessage(errorResult.errorBody) ?: ""
                    ))
                }
            )
        }
}
