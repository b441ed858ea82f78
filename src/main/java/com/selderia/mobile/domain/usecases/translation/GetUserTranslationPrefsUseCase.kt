/*
 * Turns the user's translation preferences into a flow. On each collection it emits Idle, then
 * fetches from LocaleApi. It finishes with Success holding the preferences, or with Failure
 * holding the network flag and the resolved error text.
 */
package com.selderia.mobile.domain.usecases.translation

import com.selderia.mobile.presentation.viewmodels.UiResult
import translation.model.TranslationPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selderia.mobile.utils.resolveMessage
import repositories.LocaleApi
import com.selderia.mobile.domain.usecases.GetUserTranslationPrefsBinding

class GetUserTranslationPrefsUseCase(
    
    private val translationRepository: LocaleApi
) : GetUserTranslationPrefsBinding {
    override operator fun invoke(): Flow<UiResult<TranslationPreferences>> = flow {
        emit(UiResult.Idle)
        val result = translationRepository.getUserTranslationPrefs()
        result.handleAsync(
            onSuccess = { channelInfo -> emit(UiResult.Success(channelInfo.value)) },
            onFailure = { responseError -> emit(UiResult.Failure(responseError.isNetworkError, responseError.errorBody.resolveMessage() ?: "")) }
        )
    }
}
