/*
 * Schedules a message for 09:00 on the coming Monday by device clock, passing that time, its epoch
 * seconds and the default timezone id to ScheduleMessageBinding and returning its Flow.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import android.util.Log
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.utils.toEpochSecondUtc
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.TemporalAdjusters
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import app.schedule.ScheduleMessage

class ScheduleMessageMondayUseCase(private val scheduleMessageUseCase: ScheduleMessageBinding) :
    MondayMessageScheduler {
    override suspend fun invoke(
        channelId: String, text: String, threadId: String, files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>> {
        val timezone = TimeZone.getDefault().id
        // next(MONDAY) is strictly after today, so on a Monday it gives the Monday a week later;
        // from a Wednesday afternoon it gives the following Monday at 09:00:00.
        val nextMonday = LocalDateTime.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            .withHour(9).withMinute(0).withSecond(0)
        val duration = nextMonday.toEpochSecondUtc()
        Log.d(
            "ScheduleMessageMondayUseCase",
            "invoke: tomorrow: $nextMonday duration: $duration"
        )
        return scheduleMessageUseCase(
            channelId, text, threadId, duration, timezone, nextMonday, files
        )
    }
}
