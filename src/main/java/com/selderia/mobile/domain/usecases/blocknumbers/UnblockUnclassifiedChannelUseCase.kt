/*
 * Wraps the repository call that unblocks an unclassified channel in a cold flow of UI states. The
 * flow emits Idle first, then either a Success carrying the repository's Boolean or a Failure with
 * a fixed error string resource and the failure's network flag.
 */
package com.selderia.mobile.domain.usecases.blocknumbers

import com.selderia.mobile.R
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.UserChannelApi
import app.channel.source.UnblockUnclassifiedChannelBinding

class UnblockUnclassifiedChannelUseCase(
    private val blockNumbersRepository: UserChannelApi,
) : UnblockUnclassifiedChannelBinding {

    override fun invoke(
        unclassifiedChannelId: String,
        shouldRefresh: Boolean,
    ): Flow<UiResult<Boolean>> = flow {
        // Emitted before the repository call starts, so a collector gets a state while the unblock
        // is still in progress.
        emit(UiResult.Idle)
        blockNumbersRepository.unblockUnclassifiedChannel(unclassifiedChannelId, shouldRefresh).handleAsync(
            onSuccess = { result: Result.Success<Boolean> ->
                emit(UiResult.Success( result.value))
            },
            onFailure = { appException: Result.Failure ->
                emit(UiResult.Failure(
                    errorMessageStringId = R.string.unblock_unknown_channel_error,
                    isNetworkError = appException.isNetworkError,
                ))
            },
        )
    }
}
