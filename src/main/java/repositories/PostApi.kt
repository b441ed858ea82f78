package repositories

import app.messaging.ScheduledMessagesByWithCountAndContactResponse
import app.messaging.ScheduledMessagesByWithCountResponse
import app.schedule.ScheduledMessageDto
import com.selderia.mobile.data.network.Result

/**
 * The scheduled-messages repository (implemented by ScheduleMessageRepository): schedule, update,
 * cancel and list messages to be sent later, with their counts.
 */
interface PostApi {
    /** Every upcoming scheduled message, with their count. */
    suspend fun getAllScheduledMessages(): Result<ScheduledMessagesByWithCountResponse>

    suspend fun getScheduledMessagesByContact(contactId: String): Result<ScheduledMessagesByWithCountAndContactResponse>

    suspend fun getScheduledMessagesByChannel(channelId: String): Result<ScheduledMessagesByWithCountAndContactResponse>

    /** Cancels the scheduled message of this task id; true when the server cancelled it. */
    suspend fun cancelScheduledMessage(taskId: String): Result<Boolean>

    suspend fun scheduleMessage(
        from: String,
        to: String,
        message: String,
        sendAt: Long,
        userTimezone: String,
        mediaFiles: List<String>
    ): Result<ScheduledMessageDto>

    suspend fun updateScheduledMessage(
        text: String,
        recipientId: String,
        scheduleTime: Long,
        scheduleTimeZone: String,
        attachments: List<String>,
        channelId: String,
        threadId: String
    ): Result<ScheduledMessageDto>
}
