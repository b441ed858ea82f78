/*
 * Builds a cold flow that fetches scheduled messages for one id, as either a channel or a contact.
 * Each message is mapped through MessageMapper in the order the API returns it, and the list is
 * emitted as Success. No Idle value is emitted first, so collectors receive only the final result.
 * On failure it emits Failure with the network flag and a message resolved from the error body, or
 * else the error code.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MessageMapper
import app.schedule.ScheduleMessage
import repositories.PostApi
import com.selderia.mobile.utils.resolveMessage

class GetScheduledMessagesByIdUseCase(
    private val scheduleMessageRepository: PostApi,
    private val scheduleMessageMapper: MessageMapper,
) : IGetScheduledMessagesByIdUseCase {

    override fun getScheduledMessagesById(id: String, isContact : Boolean): Flow<UiResult<List<ScheduleMessage>>> =
        flow {
            // When isContact is false the id is treated as a channel, and when it is true as a
            // contact. The request runs only when the flow is collected.
            val result = if (!isContact) scheduleMessageRepository.getScheduledMessagesByChannel(id) else scheduleMessageRepository.getScheduledMessagesByContact(id)
            result.handleAsync(
                onSuccess = { response ->
                    val message = response.value.scheduledMessages.map {
                        scheduleMessageMapper.toMessage(it)
                    }
                    emit(UiResult.Success(message))
                },
                onFailure = { apiError ->
                    val result = apiError.errorBody.resolveMessage() ?: apiError.errorCode.toString()
                    emit(
                        UiResult.Failure(
                            isNetworkError = apiError.isNetworkError,
                            errorMessage = result,
                        ),
                    )
                },
            )
        }
}
