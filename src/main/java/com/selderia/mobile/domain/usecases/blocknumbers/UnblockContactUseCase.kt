/*
 * Unblocks a contact through the repository and reports the outcome as a cold Flow of UiResult;
 * each collection reruns the call, emitting Idle, then Success with the returned Boolean or
 * Failure with the network flag.
 */
package com.selderia.mobile.domain.usecases.blocknumbers

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.UserChannelApi


class UnblockContactUseCase(
    private val blockNumbersRepository: UserChannelApi
) : ChannelBlockUseCase {
    override fun invoke(contactId: String, shouldRefresh: Boolean): Flow<UiResult<Boolean>> = flow {
        emit(UiResult.Idle)
        // shouldRefresh is passed through unchanged, and a failure reuses the same error string as
        // the blocked-status check.
        blockNumbersRepository.unblockContact(contactId, shouldRefresh).handleAsync(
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
