/*
 * Builds a cold flow that emits Idle, then requests every scheduled message from PostApi. On
 * success it sorts them by scheduledTime, maps each through MessageMapper and emits Success. On
 * failure it emits Failure carrying the network flag and the error body text.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.mapper.MessageMapper
import app.schedule.ScheduleMessage
import repositories.PostApi

class GetAllScheduledMessagesUseCase(
    private val iScheduleMessageRepository: PostApi,
    private val scheduleMessageMapper: MessageMapper,
) : IGetAllScheduledMessagesUseCase {

    override fun invoke(): Flow<UiResult<List<ScheduleMessage>>> =
        flow {
            // Idle comes before the request, so each collector sees it before any result.
            emit(UiResult.Idle)
            iScheduleMessageRepository.getAllScheduledMessages().handleAsync(
                onSuccess = { result ->
                    val sortedByUpcomingMessages =
                        result.value.scheduledMessages.sortedByDescending {
                            it.scheduledTime
                        }
                    val messages =
                        sortedByUpcomingMessages.map { message ->
                            scheduleMessageMapper.toMessage(message)
                        }
                    emit(UiResult.Success(messages))
                },
                onFailure = { apiError ->
                    val errorMessage = apiError.errorBody?.string() ?: ""
                    emit(UiResult.Failure(apiError.isNetworkError, errorMessage))
                },
            )
        }
}
