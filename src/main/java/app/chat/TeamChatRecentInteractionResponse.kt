/*
 * Gson-mapped entry of the recent interactions list. Unlike a notification, it carries direction
 * directly instead of deriving it, allows a null type, and lists per-receiver statuses read from
 * the receivers_status key.
 */
package app.chat

import app.chat2.InteractionReceiverStatusDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class TeamChatRecentInteractionResponse(
    var receiver: TeamChatInteractionUser,
    var sender: TeamChatInteractionUser,
    var data: Any,
    var type: MessageType?,
    var status: MessageStatus,
    var direction: InteractionDirection,

    @SerializedName("interaction_id")
    var interactionId: String,

    @SerializedName("sender_id")
    var senderId: String,

    @SerializedName("receiver_id")
    var receiverId: String,

    @SerializedName("created_dt")
    var createdDt: LocalDateTime,

    @SerializedName("is_room")
    var isRoom: Boolean?,

    @SerializedName("receivers_status")
    var receiverStatus: List<InteractionReceiverStatusDto>
)
