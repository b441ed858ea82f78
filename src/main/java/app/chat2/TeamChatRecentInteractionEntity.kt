/*
 * Describes one recent interaction with a teammate or room, joining message metadata with the
 * text, file and task fields. The companion invoke takes the API's field names and maps
 * interactionId to id, receiverId to teammateId and updatedDt to createdDt. The secondary
 * constructor builds a text-only entry.
 */
package app.chat2

import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.MessageType
import models.TaskStatus
import java.time.LocalDateTime

data class TeamChatRecentInteractionEntity(
    val id: String,
    val teammateId: String,
    val type: MessageType,
    val status: MessageStatus,
    val direction: InteractionDirection,
    val text: String,
    val filename: String,
    val fileUrl: String,
    val filetype: String,
    val taskTitle: String,
    val taskStatus: TaskStatus,
    val taskId: Int,
    val createdDt: LocalDateTime,
    val isRoom: Boolean?
) {

    /**
     * The primary constructor and invoke use different parameter names, so a call's named
     * arguments decide which one runs.
     */
    companion object {
        /** The entity of one recent interaction as the API lists it (keyed by its interaction id). */
        operator fun invoke(
            interactionId: String,
            receiverId: String,
            interactionType: MessageType,
            status: MessageStatus,
            direction: InteractionDirection,
            text: String,
            filename: String,
            fileUrl: String,
            filetype: String,
            taskTitle: String,
            taskStatus: TaskStatus,
            taskId: Int,
            updatedDt: LocalDateTime,
            isRoom: Boolean?,
        ) = TeamChatRecentInteractionEntity(
            id = interactionId,
            teammateId = receiverId,
            type = interactionType,
            status = status,
            direction = direction,
            text = text,
            filename = filename,
            fileUrl = fileUrl,
            filetype = filetype,
            taskTitle = taskTitle,
            taskStatus = taskStatus,
            taskId = taskId,
            createdDt = updatedDt,
            isRoom = isRoom,
        )
    }

    /**
     * Without an id the entry gets "-1". It is always marked READ and OUTGOING, its file and task
     * strings are blank, its taskId is 0 and its status is Open.
     */
    constructor(
        id: String = "-1",
        teammateId: String,
        type: MessageType,
        text: String,
        createdDt: LocalDateTime,
        isRoom: Boolean?
    ) : this(
        id = id,
        teammateId = teammateId,
        type = type,
        status = MessageStatus.READ,
        direction = InteractionDirection.OUTGOING,
        text = text,
        filename = "",
        fileUrl = "",
        filetype = "",
        taskTitle = "",
        taskId = 0,
        taskStatus = TaskStatus.Open,
        createdDt = createdDt,
        isRoom = isRoom
    )
}
