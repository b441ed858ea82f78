/*
 * Holds one team chat message of any kind as a single flat record, so text, file, task and
 * voice-memo messages share one shape. Only the fields for the message's kind are set; the rest
 * keep their defaults, and type tells a reader which fields carry data.
 */
package app.chat.model

import android.net.Uri
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat2.AttachmentType
import app.chat2.SendingStatus
import app.chat2.TeamChatFile
import models.TaskStatus
import java.time.LocalDateTime

/**
 * Unset fields fall back to these defaults: id "-1", direction OUTGOING, status READ,
 * sendingStatus SENDING, zero for taskId and msgId, and Uri.EMPTY for fileUri.
 */
data class TeamChatInteractionEntity (
    val id: String = "-1",
    val direction: InteractionDirection =
        InteractionDirection.OUTGOING,
    val teammateId: String,
    val status: MessageStatus = MessageStatus.READ,
    val type: InteractionEntityType,
    val createdDt: LocalDateTime,
    val senderAvatar: String?,
    val senderLastName: String?,
    val senderFirstName: String?,
    val taskTitle: String = "",
    val taskId: Int = 0,
    val taskStatus: TaskStatus = TaskStatus.Open,
    val fileUrl: String = "",
    val filename: String = "",
    val filetype: String = "",
    val files: List<TeamChatFile> = listOf(),
    val attachmentType: AttachmentType = AttachmentType.FILE,
    val mimeType: String = "",
    val fileUri: Uri = Uri.EMPTY,
    val sendingStatus: SendingStatus = SendingStatus.SENDING,
    val text: String = "",
    val msgId: Long = 0L,
    val readBy: List<String> = listOf(),
)
