/*
 * Helpers for the team-chat conversation view model. The teammates flow is collected into two
 * callbacks: a success carries the teammates wrapped in TeammatesPage, and an error carries its
 * throwable. Messages sent from this device are built locally under a local msgId, so they can be
 * shown before the server answers. A voice memo's sentAt epoch milliseconds become a LocalDateTime
 * in the device's default zone, and a picked file's missing name or MIME type becomes an empty
 * string. The sendMessage overload passes the message id as cursorId and the teammate id as
 * toUserId.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import models.Teammate

/** The teammates a successful load delivered. */
internal class TeammatesPage(val teammates: List<Teammate>)

/**
 * Collects the network-bound teammates flow: each success hands over the stored teammates, an
 * error its cause (cached rows that come with loading states are left to the success that follows).
 */
internal suspend fun Flow<NetworkResponse<MutableList<Teammate>>>.handle(
    onSuccess: (TeammatesPage) -> Unit,
    onError: (Throwable) -> Unit,
) {
    /**
     * Suspends until the flow completes and calls back for every response in order, so onSuccess
     * can run more than once. An error does not end collection here; responses after it still
     * reach the callbacks. A success with null data gives an empty TeammatesPage, and loading
     * responses, even those carrying cached rows, call nothing. Example: Loading, then Success
     * with three teammates, gives one onSuccess call with three teammates.
     */
    collect { response ->
        when (response) {
            is NetworkResponse.ResourceSuccess -> onSuccess(TeammatesPage(response.data.orEmpty()))
            is NetworkResponse.ResourceError -> onError(response.throwable)
            is NetworkResponse.ResourceLoading -> Unit
        }
    }
}

/** Adds the teammates of a loaded list, when it has any. */
internal fun MutableList<Teammate>.addAll(elements: Collection<Teammate>?): Boolean =
    elements?.let { addAll(it) } ?: false

/** The error's text, for the log. */
internal val NetworkResponse.ResourceError<*>.message: String? get() = throwable.message

/** Stops the voice memo that is playing (playback halts where it is). */
internal fun com.selderia.mobile.utils.managers.AudioPlaybackManager.stop() = pause()

/**
 * The same call as stop: both only pause the player, so playback halts at its position and the
 * player is not released here.
 */
internal fun com.selderia.mobile.utils.managers.AudioPlaybackManager.pausePlayback() = pause()

/** The id of a queued voice memo (its interaction id). */
internal val app.media.AudioItem.id: String get() = audioId

/** The users mentioned in the text being written. */
internal fun com.selderia.mobile.utils.MentionManager.getMentions(): List<app.ixletia.IxleTiaUserMention> = mentions.toList()

/**
 * A voice memo sent from this device, shown at once with its local file while it uploads; the
 * server ids and names are not known yet.
 */
@Suppress("UNUSED_PARAMETER")
internal operator fun app.chat2.Message.SentVoiceMemo.Companion.invoke(
    toUserId: String,
    sentFromUserId: String?,
    forUserId: String?,
    toUserName: String?,
    revision: Any?,
    sentFromUserName: String?,
    msgId: Long,
    audioUrl: android.net.Uri,
    interactionId: String?,
    sentAt: Long,
    transcript: String,
): app.chat2.Message.SentVoiceMemo = app.chat2.Message.SentVoiceMemo(
    teammateId = toUserId,
    createdDt = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(sentAt), java.time.ZoneId.systemDefault()),
    audioFile = audioUrl,
    msgId = msgId,
    data = transcript,
)

/** Maps the server's answer to a sent team message to the message shown. */
internal fun app.chat.SendMessageMapper.mapSendMessageResponse(response: app.chat.TeamChatSendMessageResult) =
    mapSendMessageResponse(sendMessageResponse = response)

/** The user a status update comes from (for READ: the reader). */
internal val app.status.MessageStatusUpdate.readBy: String get() = userId

/** The other party of a message (for an incoming one: its sender). */
internal val app.chat2.Message.senderId: String get() = teammateId

/** Reports a status (e.g. READ) for the conversation up to the given message. */
internal suspend fun TeamChatConversationViewModel.sendMessage(
    messageId: String,
    status: app.chat.MessageStatus,
    teammateId: String,
) = sendMessage(toUserId = teammateId, status = status, cursorId = messageId)

/** The text being written, with its mentions. */
internal val TeamChatConversationViewModel.mentionSuggestions get() = getMentionSuggestions()

/** A file message being sent from this device: its file, the text sent with it and the local id. */
internal operator fun app.chat2.Message.SentFile.Companion.invoke(
    ownerId: String,
    attachmentFile: app.chat2.TeamChatSentFile,
    msgId: Long,
    query: String,
): app.chat2.Message.SentFile =
    app.chat2.Message.SentFile(teammateId = ownerId, file = attachmentFile, msgId = msgId, text = query)

/** A text message being sent from this device, under its local id. */
internal operator fun app.chat2.Message.SentText.Companion.invoke(
    ownerId: String,
    query: String,
    msgId: Long,
): app.chat2.Message.SentText =
    app.chat2.Message.SentText(teammateId = ownerId, data = query, msgId = msgId)

/** A picked file to send (a missing name or MIME type is left empty). */
internal operator fun app.chat2.TeamChatSentFile.Companion.invoke(
    uri: android.net.Uri,
    attachmentType: app.chat2.AttachmentType,
    name: String?,
    mimeType: String?,
): app.chat2.TeamChatSentFile = app.chat2.TeamChatSentFile(uri, attachmentType, name.orEmpty(), mimeType.orEmpty())
