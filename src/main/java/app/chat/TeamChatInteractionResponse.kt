package app.chat

import app.chat2.InteractionReceiverStatusDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

/**
 * Holds information about a single Team Chat Interaction
 *
 * @param direction                 Direction of the message. Outgoing or Incoming
 * @param interactionId             Interaction ID
 * @param receiverId                User ID of the receiver
 * @param data                      Payload data
 * @param status                    Message status
 * @param type                      Message type
 * @param createdDt                 Message timestamp
 * @param senderId                  User ID of the sender
 * @param sender                    Sender information object
 * @param receiver                  Receiver information object
 * @param receiverStatus            List of status of receiving participants
 * @param attachments               Optional list of attachment objects
 * @param isRoom                    The message was sent to a room
 *
 */
data class TeamChatInteractionResponse(

    val direction: InteractionDirection,

    @SerializedName("interaction_id")
    val interactionId: String,

    @SerializedName("sender_id")
    val senderId: String?,

    @SerializedName("receiver_id")
    val receiverId: String,

    val data: Any,

    val status: MessageStatus,

    val type: MessageType,

    @SerializedName("created_dt")
    val createdDt: LocalDateTime,

    val sender: Any,

    val receiver: Any,

    @SerializedName("attachments")
    val attachments: List<ChatAttachment>?,

    @SerializedName("is_room")
    val isRoom: Boolean?,

    @SerializedName("receivers_status")
    val receiverStatus: List<InteractionReceiverStatusDto>,



) {


    /**
     * The id of the other side of the conversation. For a room message or one we sent, it is
     * receiverId. For an incoming direct message, it is the sender. If senderId is null, the
     * result is an empty string, never null. For example, incoming from "u2" to us "u1" gives
     * "u2", and outgoing from "u1" to "u2" also gives "u2".
     */
    val recipientId: String
        get() = if (isRoom == true || direction == InteractionDirection.OUTGOING) receiverId else senderId.orEmpty()
}
