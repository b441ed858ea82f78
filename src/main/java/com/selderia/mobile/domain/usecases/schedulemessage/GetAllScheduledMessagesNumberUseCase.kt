/*
 * Fetches all scheduled messages with their total from PostApi, saves that total to
 * UserPreferences and emits it as a cold Flow of UiResult. On success the stored count is
 * overwritten rather than adjusted, replacing any value left by earlier local adjustments.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import com.selderia.mobile.data.local.preferences.setScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.adjustScheduledMessagesNumber
import com.selderia.mobile.data.local.preferences.setScheduleMessageFlag

import app.messaging.ScheduledMessagesByWithCountResponse
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repositories.PostApi
import com.selderia.mobile.utils.resolveMessage

class GetAllScheduledMessagesNumberUseCase(
    private val scheduleMessageRepository: PostApi,
    private val userPreferences: UserPreferences
) : GetAllScheduledMessagesNumberContract {
    override fun invoke(): Flow<UiResult<Int>> = flow {
        // The success value is cast to ScheduledMessagesByWithCountResponse, so any other type
        // throws ClassCastException inside the flow; failures fall back to an empty message.
        scheduleMessageRepository.getAllScheduledMessages().handleAsync(onSuccess = {
            userPreferences.setScheduledMessagesNumber((it.value as ScheduledMessagesByWithCountResponse).count)
            emit(UiResult.Success((it.value as ScheduledMessagesByWithCountResponse).count))
        }, onFailure = {
                emit( UiResult.Failure(it.isNetworkError, it.errorBody.resolveMessage()?:"") )
            })
    }
}
