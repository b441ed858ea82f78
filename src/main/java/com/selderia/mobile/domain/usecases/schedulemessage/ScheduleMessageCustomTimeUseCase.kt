/*
 * Schedules a message for a user-chosen date and time by joining them into a LocalDateTime and
 * converting that to epoch seconds. It passes both, with the caller's timezone, to the shared
 * ScheduleMessageBinding and returns its Flow unchanged.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import android.util.Log
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.toEpochSecondUtc
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow
import app.schedule.ScheduleMessage

class ScheduleMessageCustomTimeUseCase(
    private val scheduleMessageUseCase: ScheduleMessageBinding,
) : CustomTimeMessageScheduler {
    override suspend operator fun invoke(
        channelId: String,
        text: String,
        threadId: String,
        timezone: String,
        time: LocalTime,
        date: LocalDate,
        files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>> {
        // A date with 14:30 becomes that day at 14:30, with no zone attached.
        val customTime = date.atTime(time)
        val duration = customTime.toEpochSecondUtc()
        Log.d(
            "ScheduleMessageCustomTimeUseCase",
            "invoke custom time  $customTime duration: $duration"
        )
        // The timezone comes from the caller here, not from the device default.
        return scheduleMessageUseCase(
            channelId,
            text,
            threadId,
            duration,
            timezone,
            customTime,
            files,
        )
    }
}
