/*
 * Blocks a number that belongs to no contact through the user-channel repository. The flow emits
 * Idle, then Success with the repository's boolean, or Failure with its network flag.
 */
package com.selderia.mobile.domain.usecases.blocknumbers

import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.UserChannelApi

/** Blocks an unclassified channel (a number that is no contact). */
class BlockUnclassifiedChannelsUserCase(
    private val blockNumbersRepository: UserChannelApi
) : ChannelBlockUseCase {
    override fun invoke(contactId: String, shouldRefresh: Boolean): Flow<UiResult<Boolean>> = flow {
        emit(UiResult.Idle)
        // This follows the same path as contact blocking, but through blockUnclassifiedChannel.
        // The failure reuses the block-contacts error string.
        blockNumbersRepository.blockUnclassifiedChannel(contactId, shouldRefresh).handleAsync(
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
