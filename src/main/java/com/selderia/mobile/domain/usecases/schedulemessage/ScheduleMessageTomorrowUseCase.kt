/*
 * Schedules a message for 09:00 the next calendar day by device clock, passing that time, its
 * epoch seconds and the default timezone id to ScheduleMessageBinding.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import android.util.Log
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.toEpochSecondUtc
import java.time.LocalDateTime
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import app.schedule.ScheduleMessage

class ScheduleMessageTomorrowUseCase(private val scheduleMessageUseCase: ScheduleMessageBinding) :
    TomorrowMessageScheduler {
    override suspend fun invoke(
        channelId: String, text: String, threadId: String, files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>> {
        val timezone = TimeZone.getDefault().id
        // The day is always advanced first, so at 08:00 on a Tuesday the result is Wednesday
        // 09:00, not Tuesday's.
        val tomorrow = LocalDateTime.now().plusDays(1).withHour(9).withMinute(0).withSecond(0)
        val duration = tomorrow.toEpochSecondUtc()
        Log.d(
            "ScheduleMessageTomorrowUseCase",
            "invoke: tomorrow: $tomorrow duration: $duration"
        )
        return scheduleMessageUseCase(
            channelId, text, threadId, duration, timezone, tomorrow, files
        )
    }
}
