package app.status

import app.chat.MessageStatus
import com.google.gson.annotations.SerializedName

/**
 * A team-chat message's new status, as sent and received on the socket ("message_status").
 */
data class MessageStatusUpdate(
    val id: String,
    @SerializedName("user_id") val userId: String,
    val status: MessageStatus,
)
