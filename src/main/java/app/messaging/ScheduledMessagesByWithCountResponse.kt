/*
 * Gson response body: a count plus scheduled messages, read from the "count" and "messages" keys.
 */
package app.messaging

import com.google.gson.annotations.SerializedName
import app.schedule.ScheduledMessageDto

data class ScheduledMessagesByWithCountResponse(
    @SerializedName("count")
    val count: Int,
    @SerializedName("messages")
    val scheduledMessages: List<ScheduledMessageDto>
)
