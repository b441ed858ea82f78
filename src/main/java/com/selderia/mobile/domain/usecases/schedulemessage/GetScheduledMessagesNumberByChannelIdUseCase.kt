package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import common.StringResources
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.PostApi
import usecases.GetNumberOfScheduledMessagesByChannelIdUseCase

class GetScheduledMessagesNumberByChannelIdUseCase(
    private val scheduleMessageRepository: PostApi,
) : GetNumberOfScheduledMessagesByChannelIdUseCase {
    /**
     * Emits one result per collection; the request is only made when the flow is collected, and
     * each new collection repeats it.
     */
    override operator fun invoke(id: String, isContact: Boolean): Flow<UiResult<Int>> = flow {
        // isContact picks the contact count endpoint; otherwise the id is treated as a channel id.
        val call = if (!isContact) {
            scheduleMessageRepository.getScheduledMessagesCountByChannel(id)
        } else {
            scheduleMessageRepository.getScheduledMessagesCountByContact(id)
        }
        call.handleAsync(
            onSuccess = {
                emit(
                    UiResult.Success(
                        data = it.value.count
                    )
                )
            },
            onError = {
                emit(
                    UiResult.Failure(
                        isNetworkError = it.isNetworkError,
                        errorMessage = StringResources.parseErrorBody(it.errorBody) ?: ""
                    )
                )
            }
        )
    }
}
