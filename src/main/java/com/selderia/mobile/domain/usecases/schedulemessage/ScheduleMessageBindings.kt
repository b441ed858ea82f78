/*
 * Declares the scheduled-message use cases: creating a message at an explicit time, tomorrow at
 * nine, next Monday at nine or on a chosen date, plus editing, cancelling, listing and counting.
 * Each returns a flow of UiResult. The three preset schedulers are suspend functions that return
 * such a flow. Listing and counting take an id together with isContact, so one parameter can name
 * either a channel or a contact.
 */
package com.selderia.mobile.domain.usecases.schedulemessage

import android.net.Uri
import app.schedule.ScheduleMessage
import com.selderia.mobile.presentation.viewmodels.UiResult
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow

/**
 * Schedules a message from a channel to a thread's recipient at a time (epoch seconds in
 * [duration]); emits the pending message, then the stored one or the failure.
 */
interface ScheduleMessageBinding {
    /**
     * Both duration and time carry the send moment, one as epoch seconds and one as a
     * LocalDateTime. files is nullable, so nothing needs to be attached.
     */
    operator fun invoke(
        channelId: String,
        text: String,
        threadId: String,
        duration: Long,
        timezone: String,
        time: LocalDateTime,
        files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>>
}

/** Schedules a message for tomorrow at 9:00. */
interface TomorrowMessageScheduler {
    /**
     * Unlike ScheduleMessageBinding, the send time is set by the implementation, so only the
     * target and content are passed.
     */
    suspend operator fun invoke(channelId: String, text: String, threadId: String, files: List<Uri>?): Flow<UiResult<ScheduleMessage>>
}

/** Schedules a message for next Monday at 9:00. */
interface MondayMessageScheduler {
    suspend operator fun invoke(channelId: String, text: String, threadId: String, files: List<Uri>?): Flow<UiResult<ScheduleMessage>>
}

/** Schedules a message for a chosen date and time in a timezone. */
interface CustomTimeMessageScheduler {
    /**
     * The time and the date are passed separately and are read together with timezone.
     */
    suspend operator fun invoke(
        channelId: String,
        text: String,
        threadId: String,
        timezone: String,
        time: java.time.LocalTime,
        date: java.time.LocalDate,
        files: List<Uri>?,
    ): Flow<UiResult<ScheduleMessage>>
}

/** Changes the text, attachments and time of a scheduled message. */
interface UpdateScheduledMessageContract {
    /**
     * customTime is nullable, and imagesLinks is a list of strings, unlike the Uri files taken
     * when scheduling.
     */
    operator fun invoke(
        scheduleMessage: ScheduleMessage,
        customTime: schedule.ScheduleMessage.ScheduleMessageCustomTime?,
        message: String,
        imagesLinks: List<String>,
    ): Flow<UiResult<ScheduleMessage>>
}

/** All upcoming scheduled messages, latest first. */
interface IGetAllScheduledMessagesUseCase {
    operator fun invoke(): Flow<UiResult<List<ScheduleMessage>>>
}

/** The scheduled messages of one channel, or of one contact. */
interface IGetScheduledMessagesByIdUseCase {
    /**
     * isContact says whether id names a contact or a channel.
     */
    fun getScheduledMessagesById(id: String, isContact: Boolean): Flow<UiResult<List<ScheduleMessage>>>
}

/** Refreshes and stores the number of all scheduled messages. */
interface GetAllScheduledMessagesNumberContract {
    operator fun invoke(): Flow<UiResult<Int>>
}

/** The number of scheduled messages of one channel, or of one contact. */
interface GetNumberOfScheduledMessagesByChannelIdUseCase {
    operator fun invoke(id: String, isContact: Boolean): Flow<UiResult<Int>>
}

/** Cancels a scheduled message; success and failure carry its task id. */
interface CancelScheduledMessageContract {
    operator fun invoke(taskId: String): Flow<UiResult<String>>
}

/** The time a scheduled message goes out, under the name the list sorting reads. */
val app.schedule.ScheduledMessageDto.scheduledTime: java.time.LocalDateTime get() = sendAt
