package com.selderia.mobile.domain.usecases.translation

import com.selderia.mobile.presentation.viewmodels.UiResult
import entities.ChannelInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import messages.resolveMessage
import repositories.LocaleApi
import usecases.GetUserTranslationPrefsBinding

class GetUserTranslationPrefsUseCase(
    
    private val translationRepository: LocaleApi
) : GetUserTranslationPrefsBinding {
    /**
     * Emits Idle, then one Success with the preferences or one Failure with the network flag.
     */
    override operator fun invoke(): Flow<UiResult<ChannelInfo>> = flow {
        emit(UiResult.Idle)
        val result = translationRepository.getUserTranslationPrefs()
        result.handleAsync(
            onSuccess = { channelInfo -> emit(UiResult.Success(channelInfo.value)) },
            onError = { responseError -> emit(UiResult.Failure(responseError.isNetworkError, responseError.errorBody.resolveMessage() ?: "")) }
        )
    }
}
