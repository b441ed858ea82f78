/*
 * Holds the reply to a sent chat message as Gson reads it, with SerializedName mapping snake_case
 * keys onto camelCase properties. SendMessageMapper reads it to build the outgoing Message.
 */
package app.chat

import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * The data field is a String for plain text and a JSON object for files. A missing attachments key
 * leaves that property null.
 */
data class TeamChatSendMessageResult(
    @SerializedName("interaction_id")
    val interactionId: String,
    @SerializedName("sender_id")
    val senderId: String,
    @SerializedName("receiver_id")
    val receiverId: String,
    val data: Any,
    val type: MessageType,
    val status: MessageStatus,
    @SerializedName("created_dt")
    val createdDt: LocalDateTime,
    @SerializedName("msg_id")
    val msgId: Long,
    @SerializedName("attachments")
    val attachments: List<ChatAttachment>?
)
