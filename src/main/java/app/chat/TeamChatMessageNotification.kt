/*
 * Holds a chat notification payload deserialized through Gson field names and turns it into a
 * recent-interaction entity for the conversation list. The data field stays untyped, and its shape
 * is set by type. toChatItem hands data and type to RecentInteractionMapper.fromContent, then
 * copies the resulting text, file and task fields next to the notification's own ids, status and
 * timestamp.
 */
package app.chat

import app.chat2.RecentInteractionMapper
import app.chat2.TeamChatRecentInteractionEntity
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

data class TeamChatMessageNotification(
    @SerializedName("interaction_id")
    val interactionId: String,
    @SerializedName("sender_id")
    val senderId: String,
    @SerializedName("receiver_id")
    val receiverId: String,
    var data: Any,
    val status: MessageStatus,
    val type: MessageType,
    @SerializedName("created_dt")
    val createdDt: LocalDateTime,
    @SerializedName("sender_name")
    val senderName: String,
    @SerializedName("receiver_name")
    val receiverName: String,
    val sender: TeamChatInteractionUser,
    val receiver: TeamChatInteractionUser,
    @SerializedName("msg_id")
    val msgId: Long,
    var attachments: List<ChatAttachment>?,
    @SerializedName("is_room")
    var isRoom: Boolean?
) {
    /**
     * Status is copied as received, unlike convert, which marks most messages READ.
     */
    fun toChatItem(currentUserId: String): TeamChatRecentInteractionEntity {
        val content = RecentInteractionMapper.fromContent(data, type)
        // For rooms and for own messages the conversation is keyed by the receiver
        val teammateId =
            if (isRoom == true || currentUserId == senderId) {
                receiverId
            } else {
                // Example: in a direct chat where user u1 receives from u2, teammateId is u2. A
                // null isRoom counts as not a room.
                senderId
            }

        return TeamChatRecentInteractionEntity(
            id = interactionId,
            teammateId = teammateId,
            type = type,
            status = status,
            direction = InteractionDirection.resolve(currentUserId, senderId),
            text = content.text,
            filename = content.filename,
            fileUrl = content.fileUrl,
            filetype = content.filetype,
            taskTitle = content.taskTitle,
            taskStatus = content.taskStatus,
            taskId = content.taskId,
            createdDt = createdDt,
            isRoom = isRoom
        )
    }
}
