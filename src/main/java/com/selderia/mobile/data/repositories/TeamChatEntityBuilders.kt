package com.selderia.mobile.data.repositories

import android.net.Uri
import app.activity.Attachment
import app.chat.MessageType
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat2.Message
import app.chat2.TeamChatRecentInteractionEntity
import java.time.LocalDateTime

/** The stored form of a team-chat message. */
internal fun Message.toTeamChatEntity(): TeamChatInteractionEntity = app.chat.model.toTeamChatEntity(this)

/**
 * The recent-interaction row of a message just sent, as the repository builds it: [direction]
 * tells whether the receiver is a room (the row's isRoom flag).
 */
internal fun TeamChatRecentInteractionEntity(
    id: String? = "-1",
    teammateId: String,
    type: MessageType,
    text: String,
    createdDt: LocalDateTime,
    direction: Boolean,
) = TeamChatRecentInteractionEntity(
    id = id ?: "-1",
    teammateId = teammateId,
    type = type,
    text = text,
    createdDt = createdDt,
    isRoom = direction,
)

/** The pending local copy of a message being sent; [voiceMemoPath] is the local file, if any. */
internal fun TeamChatInteractionEntity(
    teammateId: String,
    text: String,
    entityType: InteractionEntityType,
    createdDt: LocalDateTime,
    msgId: Long,
    voiceMemoPath: Uri?,
) = TeamChatInteractionEntity(
    teammateId = teammateId,
    type = entityType,
    createdDt = createdDt,
    senderAvatar = null,
    senderLastName = null,
    senderFirstName = null,
    fileUri = voiceMemoPath ?: Uri.EMPTY,
    text = text,
    msgId = msgId,
)

/** The POST internal-comm body; the client message id goes as its string, no attachments as an empty list. */
internal fun MessageRequest(
    to: String,
    text: String,
    type: MessageType,
    msgid: Long,
    title: String,
    timezone: String,
    attachments: List<Attachment>?,
    isGroup: Boolean,
    mentionedTeamIds: List<String>,
) = api.MessageRequest(
    to = to,
    text = text,
    type = type,
    msgid = msgid.toString(),
    title = title,
    timezone = timezone,
    attachments = attachments.orEmpty(),
    isGroup = isGroup,
    mentionedTeamIds = mentionedTeamIds,
)

/** The recent-interactions "type" query value of a list filter (all, dms, groups). */
internal val filter.InteractionFilterType.value: String get() = name.lowercase()

/** The teammates, rooms and rows of one fetched page, stored as one transaction block. */
internal fun TeamChatPagedInteractionsCoroutine(
    repository: TeamChatRepository,
    teammateList: List<models.Teammate>,
    roomList: List<app.chat.model.RoomEntity>,
    interactionList: List<TeamChatRecentInteractionEntity>,
): suspend () -> Unit = {
    repository.TeamChatPagedInteractionsCoroutine(teammateList, roomList, interactionList)
}
