/*
 * Translates text into a target language through the repository and reports progress as a cold
 * Flow: Idle, then a Success with the TranslatedText or a Failure. A null language ends the flow
 * early with a local failure, so the repository is called only when a language is given.
 */
package com.selderia.mobile.domain.usecases.translation

import com.selderia.mobile.R
import translation.model.TranslatedText
import repositories.LocaleApi
import com.selderia.mobile.domain.usecases.MessageTranslator
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.util.StringResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TranslateTextUseCase(
    private val translationRepository: LocaleApi,
) : MessageTranslator {
    override fun invoke(text: String, language: String?): Flow<UiResult<TranslatedText>> = flow {
        emit(UiResult.Idle)
        // Without a target language there is nothing to translate into
        if (language == null) {
            // This failure carries a string resource id instead of a message, and isNetworkError
            // is false because no request was made.
            emit(UiResult.Failure(
                isNetworkError = false,
                errorMessageStringId = R.string.missing_translation_language
            ))
            // Returning from the flow builder stops here, so collectors see only Idle followed by
            // this Failure.
            return@flow
        }
        val result = translationRepository.translateText(text, language)

        // Repository failures give the message extracted from the error body, or an empty string
        // when there is none.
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
