/*
 * Counts scheduled messages for one id as a cold Flow: each collection picks the channel or
 * contact query, runs it through handleAsync and emits one Success with the count or one Failure.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.StringResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.PostApi

class GetScheduledMessagesNumberByChannelIdUseCase(
    private val scheduleMessageRepository: PostApi,
) : GetNumberOfScheduledMessagesByChannelIdUseCase {
    override operator fun invoke(id: String, isContact: Boolean): Flow<UiResult<Int>> = flow {
        // isContact false queries by channel, true by contact, with the same id.
        val call = if (!isContact) {
            scheduleMessageRepository.getScheduledMessagesByChannel(id)
        } else {
            scheduleMessageRepository.getScheduledMessagesByContact(id)
        }
        // On failure, an errorBody with no extractable message gives an empty errorMessage.
        call.handleAsync(
            onSuccess = {
                emit(
                    UiResult.Success(
                        value = it.value.count
                    )
                )
            },
            onFailure = {
                emit(
                    UiResult.Failure(
                        isNetworkError = it.isNetworkError,
                        errorMessage = StringResources.extractMessage(it.errorBody) ?: ""
                    )
                )
            }
        )
    }
}
