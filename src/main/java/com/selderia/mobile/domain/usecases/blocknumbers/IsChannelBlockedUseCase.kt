/*
 * Checks through the repository whether a channel value is blocked and reports the result as a
 * cold Flow of UiResult: Idle first, then Success with the returned Boolean or Failure with the
 * network flag.
 */
package com.selderia.mobile.domain.usecases.blocknumbers

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.UserChannelApi


class IsChannelBlockedUseCase(
    private val iBlockNumbersRepository: UserChannelApi
) : IsBlockedChannelUseCase {
    override fun invoke(
        channelValue: String
    ): Flow<UiResult<Boolean>> = flow {
        // Idle is emitted before the repository call, so collectors receive it even when the call
        // fails.
        emit(UiResult.Idle)
        iBlockNumbersRepository.isChannelBlocked(channelValue).handleAsync(
            onSuccess = { emit(UiResult.Success(it.value)) },
            onFailure = {
                emit(
                    UiResult.Failure<Boolean>(
                        isNetworkError = it.isNetworkError,
                        errorMessageStringId = R.string.error_loading_block_contacts
                    )
                )
            }
        )
    }
}
