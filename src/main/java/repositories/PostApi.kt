package repositories

import app.messaging.ScheduledMessagesByWithCountAndContactResponse
import app.messaging.ScheduledMessagesByWithCountResponse
import app.dto.MessageDto
import com.selderia.mobile.data.network.Result

/**
 * Scheduled message calls; time is a Long and timezone a String passed with it.
 */
interface PostApi {
    suspend fun getScheduledMessages(): Result<ScheduledMessagesByWithCountResponse>

    suspend fun getScheduledMessagesByContact(
        interactionId: String
    ): Result<ScheduledMessagesByWithCountAndContactResponse>

    /**
     * The Boolean inside Result may be null, so a null value is not the same as false.
     */
    suspend fun cancelScheduledMessage(scheduledId: String): Result<Boolean?>

    /**
     * Argument order differs from sendScheduledMessage: here template_id comes before time.
     */
    suspend fun scheduleMessage(
        message: String,
        channel: String,
        template_id: String,
        time: Long,
        timezone: String,
        attachments: List<String>
    ): Result<MessageDto>

    /**
     * Needs the scheduledId of an existing scheduled message; template_id comes after timezone.
     */
    suspend fun sendScheduledMessage(
        message: String,
        channel: String,
        time: Long,
        timezone: String,
        template_id: String,
        scheduledId: String,
        attachments: List<String>
    ): Result<MessageDto>

    suspend fun getScheduledMessage(
        scheduledId: String
    ): Result<ScheduledMessagesByWithCountAndContactResponse>
}
