/*
 * Cancels one scheduled message through PostApi and reports the outcome as a cold Flow of UiResult
 * tagged with the task id; a successful cancel also lowers the locally stored scheduled-message
 * count by one.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.data.local.preferences.setScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.adjustScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.setScheduleMessageFlag

import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.PostApi

class CancelScheduledMessageUseCase(
    private val scheduleMessageRepository: PostApi,
    private val userPreferences: UserPreferences
) : CancelScheduledMessageContract {
    override fun invoke(taskId: String): Flow<UiResult<String>> = flow {
        UiResult.Refreshing(taskId)
        // On failure, emits whether it was a network error, the error body text (empty if absent)
        // and the task id.
        scheduleMessageRepository.cancelScheduledMessage(taskId).handleAsync(onSuccess = {
            // One scheduled message fewer after a successful cancel
            userPreferences.adjustScheduledMessagesNumber((-1))
            emit(UiResult.Success(taskId))
        }, onFailure = {
                emit(UiResult.Failure(it.isNetworkError, it.errorBody?.string() ?: "", taskId))
            })
    }
}
