package com.selderia.mobile.data.repositories

import api.ScheduledMessageApi
import com.selderia.mobile.data.network.Result
import repositories.PostApi
import dto.MessageDto
import app.messaging.ScheduledMessagesByWithCountAndContactResponse
import app.messaging.ScheduledMessagesByWithCountResponse
import requests.CancelScheduledMessageRequest
import requests.ScheduleMessageRequest
import requests.UpdateScheduledMessageRequest

/**
 * Each call wraps the API request in safeApiCall, converts it with toResult(), then rewraps the
 * success value and passes errors through unchanged.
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
        success = { Result.Success(it.value) },
        error = { it },
    )

    override suspend fun getContactsScheduledMessages(contactId: String): Result<ScheduledMessagesByWithCountAndContactResponse> = safeApiCall {
        scheduleMessagesApi.getScheduledMessageForContact(contactId)
    }.toResult().map(
        success = { Result.Success(it.value) },
        error = { it },
    )

    // The cancel response is mapped directly, without the toResult() conversion used elsewhere.
    override suspend fun cancelScheduledMessage(taskId: String): Result<Boolean> = safeApiCall {
        // Unlike the other calls, this result is mapped without toResult(), and the Success
        // carries only the response's success flag, not the whole body.
        scheduleMessagesApi.deleteScheduledMessages(CancelScheduledMessageRequest(taskId))
    }.map(
        success = { Result.Success(it.value.success) },
        error = { it },
    )

    /**
     * Arguments go to ScheduleMessageRequest in the same positional order as this signature, so
     * reordering either side swaps fields silently.
     */
    override suspend fun scheduleMessage(from: String, to: String, message: String,
                                         sendAt: Long, userTimezone: String, mediaFiles: List<String>): Result<MessageDto?> = safeApiCall {
        scheduleMessagesApi.createScheduledMessage(
            ScheduleMessageRequest(from,
            to,
            message,
            sendAt,
            userTimezone,
            mediaFiles)
        )
    }.toResult().map(
        success = { Result.Success(it.value) },
        error = { it },
    )

    /**
     * The parameter order here differs from the request's: UpdateScheduledMessageRequest takes
     * from, to, message, sendAt, timezone, taskId, mediaFiles, so the arguments are reordered
     * below.
     */
    override suspend fun updateScheduledMessage(message: String,
                                                taskId: String,
                                                sendAt: Long,
                                                timezone: String,
                                                from: String,
                                                to: String,
                                                mediaFiles: List<String>): Result<MessageDto> = safeApiCall {
        scheduleMessagesApi.updateScheduledMessage(
            UpdateScheduledMessageRequest(from,
            to,
            message,
            sendAt,
            timezone,
            taskId,
            mediaFiles)
        )
    }.toResult().map(
        success = { Result.Success(it.value) },
        error = { it },
    )

    /**
     * Same shape as getContactsScheduledMessages, keyed by channel instead of contact.
     */
    override suspend fun getChannelsScheduledMessages(channelId: String): Result<ScheduledMessagesByWithCountAndContactResponse> = safeApiCall {
        scheduleMessagesApi.getScheduledMessagesForChannel(channelId)
    }.toResult().map(
        success = { Result.Success(it.value) },
        error = { it },
    )
}
