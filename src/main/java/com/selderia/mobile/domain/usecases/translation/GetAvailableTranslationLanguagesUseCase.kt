/*
 * Exposes the available translation languages as a cold flow. Each collection first emits Idle,
 * then fetches again from LocaleApi. It ends with one Success holding the language list or one
 * Failure holding the network flag and an error message.
 */
package com.selderia.mobile.domain.usecases.translation

import com.selderia.mobile.presentation.viewmodels.UiResult
import translation.model.TranslationLanguage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import com.selderia.mobile.utils.resolveMessage
import repositories.LocaleApi
import com.selderia.mobile.domain.usecases.GetAvailableTranslationLanguagesBinding

class GetAvailableTranslationLanguagesUseCase(
    
    private val translationRepository: LocaleApi
) : GetAvailableTranslationLanguagesBinding {
    override operator fun invoke(): Flow<UiResult<List<TranslationLanguage>>> = flow {
        emit(UiResult.Idle)
        // This request runs only while the flow is being collected, never when invoke() is called.
        val result = translationRepository.getAvailableLanguages()
        result.handleAsync(
            onSuccess = { arrayList ->
                emit(UiResult.Success(arrayList.value))
            },
            onFailure = { responseError ->
                emit(UiResult.Failure(responseError.isNetworkError, responseError.errorBody.resolveMessage() ?: ""))
            }
        )
    }
}
