package com.selderia.mobile.data.repositories

import api.CancelScheduledMessageRequest
import api.ScheduleMessageRequest
import api.ScheduledMessageApi
import api.UpdateScheduledMessageRequest
import app.messaging.ScheduledMessagesByWithCountAndContactResponse
import app.messaging.ScheduledMessagesByWithCountResponse
import app.schedule.ScheduledMessageDto
import com.selderia.mobile.data.network.Result
import repositories.PostApi

/**
 * Each call wraps the API request in safeApiCall, converts it with toResult(), then rewraps the
 * success value and passes errors through unchanged. toResult() turns a response without results
 * into a failure, so the rewrapped values are never null.
 */
class ScheduleMessageRepository(
    private val scheduleMessagesApi: ScheduledMessageApi,
) : BaseRepository(), PostApi {
    /**
     * Calls getNewScheduledMessage on the API to fetch all scheduled messages.
     */
    override suspend fun getAllScheduledMessages(): Result<ScheduledMessagesByWithCountResponse> = safeApiCall {
        scheduleMessagesApi.getNewScheduledMessage()
    }.toResult().map(
        { Result.Success(it.value) },
        { it },
    )

    override suspend fun getScheduledMessagesByContact(contactId: String): Result<ScheduledMessagesByWithCountAndContactResponse> = safeApiCall {
        scheduleMessagesApi.getScheduledMessageForContact(contactId)
    }.toResult().map(
        { Result.Success(it.value) },
        { it },
    )

    // The cancel response is mapped directly, without the toResult() conversion used elsewhere.
    override suspend fun cancelScheduledMessage(taskId: String): Result<Boolean> = safeApiCall {
        // Unlike the other calls, this result is mapped without toResult(), and the Success
        // carries only the response's success flag, not the whole body.
        scheduleMessagesApi.deleteScheduledMessages(CancelScheduledMessageRequest(taskId))
    }.map(
        { Result.Success(it.value.success) },
        { it },
    )

    /**
     * Arguments go to ScheduleMessageRequest in the same positional order as this signature, so
     * reordering either side swaps fields silently.
     */
    override suspend fun scheduleMessage(from: String, to: String, message: String,
                                         sendAt: Long, userTimezone: String, mediaFiles: List<String>): Result<ScheduledMessageDto> = safeApiCall {
        scheduleMessagesApi.createScheduledMessage(
            ScheduleMessageRequest(from,
            to,
            message,
            sendAt,
            userTimezone,
            mediaFiles)
        )
    }.toResult().map(
        { Result.Success(it.value!!) },
        { it },
    )

    /**
     * The message is sent from the channel to the recipient; the thread id is the scheduled
     * message's task id. UpdateScheduledMessageRequest takes from, to, message, sendAt, timezone,
     * taskId, mediaFiles, so the arguments are reordered below.
     */
    override suspend fun updateScheduledMessage(text: String,
                                                recipientId: String,
                                                scheduleTime: Long,
                                                scheduleTimeZone: String,
                                                attachments: List<String>,
                                                channelId: String,
                                                threadId: String): Result<ScheduledMessageDto> = safeApiCall {
        scheduleMessagesApi.updateScheduledMessage(
            UpdateScheduledMessageRequest(channelId,
            recipientId,
            text,
            scheduleTime,
            scheduleTimeZone,
            threadId,
            attachments)
        )
    }.toResult().map(
        { Result.Success(it.value!!) },
        { it },
    )

    /**
     * Same shape as getScheduledMessagesByContact, keyed by channel instead of contact.
     */
    override suspend fun getScheduledMessagesByChannel(channelId: String): Result<ScheduledMessagesByWithCountAndContactResponse> = safeApiCall {
        scheduleMessagesApi.getScheduledMessagesForChannel(channelId)
    }.toResult().map(
        { Result.Success(it.value!!) },
        { it },
    )
}
