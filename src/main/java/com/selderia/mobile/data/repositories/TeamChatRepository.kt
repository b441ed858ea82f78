package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.attachmentDao
import com.selderia.mobile.data.local.database.dao.update
import com.selderia.mobile.data.local.database.dao.updateMessageText

import android.content.Context
import android.net.Uri
import android.util.Log
import api.InternalCommApi
import app.chat.MessageType
import app.chat.SendMessageMapper
import app.chat.SendMessageResponse
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat.model.toTeamChatEntity
import app.chat2.Message
import app.chat2.TeamChatRecentInteractionEntity
import app.activity.Attachment
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import java.time.LocalDateTime
import java.util.TimeZone
import api.MessageRequest as InternalCommMessageRequest

class TeamChatRepository(
    appContext: Context,
    internal val teamChatApi: InternalCommApi,
    private val fileUtils: FileUtils?,
    internal val dataBase: DataBase,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    private val context = appContext

    suspend fun getUnreadTeamMessagesCount() {
        // Only a successful response updates the stored unread count; on error the previous value
        // is kept. toInt truncates a count beyond Int range.
        safeApiCall { teamChatApi.getUnreadCount() }.toResult().handleAsync({
            userPreferences.setUnreadTeamMessagesCount(it.value.toInt())
        }, { })
    }

    suspend fun handleTeamChatSendMessageResultSuccess(
        sendMessageResponse: SendMessageResponse,
        teammateId: String,
        msgId: Long,
        isGroup: Boolean
    ) {
        dataBase.messageDao.insertMessage(
            TeamChatRecentInteractionEntity(
                id = sendMessageResponse.interactionId,
                teammateId = teammateId,
                type = MessageType.MESSAGE,
                text = sendMessageResponse.data as String,
                createdDt = sendMessageResponse.createdDt,
                direction = isGroup
            )
        )

        Log.d("TeamChatRepository", "Updating interaction")
        // The pending row stored under msgId (the message just sent) is dropped before the
        // server-confirmed interaction is written.
        dataBase.attachmentDao.deleteOlderThan(msgId)
        dataBase.attachmentDao.update(
            SendMessageMapper.mapSendMessageResponse(
                sendMessageResponse
            ).toTeamChatEntity()
        )
    }

    suspend fun updateInteraction(message: Message) {
        dataBase.attachmentDao.update(message.toTeamChatEntity())
    }

    suspend fun saveRecentInteraction(recentInteractionEntity: TeamChatRecentInteractionEntity) {
        val savedInteraction = dataBase.messageDao.updateMessageText(recentInteractionEntity.teammateId)
        // The stored recent interaction is replaced only by a strictly newer one, so an equal
        // createdDt keeps the existing row; with no stored row for the teammate, the new one is
        // always inserted.
        if (savedInteraction == null || recentInteractionEntity.createdDt > savedInteraction.createdDt) {
            dataBase.messageDao.insertMessage(recentInteractionEntity)
        }
    }

    suspend fun sendFileAttachmentsWithText(
        receiverId: String,
        data: String,
        msgId: Long,
        userId: String,
        fileUri: Uri?,
        uploadedAudioAttachments: List<Attachment>?,
        isRoom: Boolean,
        mentionedParticipantsIds: List<String>
    ): Result<SendMessageResponse> {
        // Both local inserts run inside safeApiCall before the request, so a failed send still
        // leaves the pending rows in the database, and the Error result is returned without
        // removing them.
        return safeApiCall {
            Log.d("TeamChatRepository", "Inserting interaction")

            // insert message first
            dataBase.attachmentDao.update(
                TeamChatInteractionEntity(
                    teammateId = receiverId,
                    text = data,
                    entityType = InteractionEntityType.SENT_VOICE_MEMO,
                    createdDt = LocalDateTime.now(),
                    msgId = msgId,
                    voiceMemoPath = fileUri
                )
            )

            Log.d("TeamChatRepository", "Inserting recent interaction")

            dataBase.messageDao.insertMessage(
                TeamChatRecentInteractionEntity(
                    teammateId = receiverId,
                    type = MessageType.MESSAGE,
                    text = data,
                    createdDt = LocalDateTime.now(),
                    direction = isRoom
                )
            )

            teamChatApi.createInternalComm(
                MessageRequest(
                    to = receiverId,
                    text = data,
                    type = MessageType.MESSAGE,
                    msgid = msgId,
                    title = userId,
                    timezone = TimeZone.getDefault().id,
                    attachments = uploadedAudioAttachments,
                    isGroup = isRoom,
                    mentionedTeamIds = mentionedParticipantsIds
                )
            )
        }.let {
            when (it) {
                is Result.Success -> {
                    // A success result with null results throws here, after the local rows are
                    // already written and the server has accepted the message.
                    val sendMessageResponse = it.value.results!!
                    Log.d("TeamChatRepository", "Updating recent interaction (inserting)")
                    handleTeamChatSendMessageResultSuccess(
                        sendMessageResponse,
                        receiverId,
                        msgId, isRoom
                    )
                    // The same results object that was stored locally is returned to the caller.
                    Result.Success(it.value.results)
                }

                is Result.Failure -> {
                    it
                }
            }
        }
    }

    suspend fun sendMessage(
        teammateId: String,
        text: String,
        msgId: Long,
        title: String,
        isGroup: Boolean,
        filesImages: ArrayList<Attachment>
    ) = safeApiCall {
        // Unlike sendFileAttachmentsWithText, nothing is written locally before the request, so a
        // failed send leaves no local trace and mentions are always empty.
        teamChatApi.createInternalComm(
            MessageRequest(
                to = teammateId,
                text = text,
                type = MessageType.MESSAGE,
                msgid = msgId,
                title = title,
                timezone = TimeZone.getDefault().id,
                attachments = filesImages,
                isGroup = isGroup,
                mentionedTeamIds = emptyList()
            )
        )
    }.let {
        when (it) {
            is Result.Success -> {
                val sendMessageResponse = it.value.results!!
                Log.d("TeamChatRepository", "Updating recent interaction (inserting)")
                handleTeamChatSendMessageResultSuccess(
                    sendMessageResponse,
                    teammateId,
                    msgId, isGroup
                )
                Result.Success(it.value.results)
            }

            is Result.Failure -> {
                it
            }
        }
    }


    /** Refreshes the team-chat unread badge count (getUnreadTeamMessagesCount). */
    suspend fun loadUnreadTeamMessageBadgeCount() = getUnreadTeamMessagesCount()

    /**
     * One page (20 rows) of the team-chat list filtered by [type]: the cached page as
     * ResourceLoading, then the page refreshed from internal-comm/recent into Room as
     * ResourceSuccess, or ResourceError with the cached page when the refresh fails.
     */
    fun getRecentInteractions(
        page: Int,
        userId: String,
        type: filter.InteractionFilterType,
    ): kotlinx.coroutines.flow.Flow<com.selderia.mobile.data.network.NetworkResponse<List<TeamChatRecentInteractionEntity>>> =
        kotlinx.coroutines.flow.flow {
            try {
                PagedRecentInteractionsFetcher(this@TeamChatRepository, type, page, userId, page, type).collect(this)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // The cached page goes out with the error (the handler's list may be null-typed).
                val downstream = this
                @Suppress("UNCHECKED_CAST")
                kotlinx.coroutines.flow.FlowCollector<com.selderia.mobile.data.network.NetworkResponse<List<TeamChatRecentInteractionEntity>?>> {
                    downstream.emit(it as com.selderia.mobile.data.network.NetworkResponse<List<TeamChatRecentInteractionEntity>>)
                }.handlePagedRecentInteractionsError(this@TeamChatRepository, type, page, e)
            }
        }

    /**
     * One page (20) of a thread with a teammate or of a room's messages: the cached page
     * (ResourceLoading), then the page fetched, stored and read back (ResourceSuccess), or
     * ResourceError with the cached page.
     */
    fun fetchTeamChats(teammateId: String, page: Int, isRoom: Boolean) = teamChatThreadPage(teammateId, page, isRoom)

    /** An incoming team message changes the unread count: refresh the badge. */
    suspend fun onIncomingMessage() = getUnreadTeamMessagesCount()

    /**
     * Marks the interaction [interactionId] with [status] for [receiverId]: locally first, then on
     * the server (PUT internal-comm/{id}/status).
     */
    suspend fun updateInteractionStatus(receiverId: String, status: app.chat.MessageStatus, interactionId: String) =
        safeApiCall { updateInteractionStatusCoroutine(interactionId, status, receiverId) }

    /**
     * Sends a text message (with its @mentions) to a teammate or a room; on success the sent
     * message is stored like sendMessage's. The result carries the server's message.
     */
    suspend fun sendMessage(
        ownerId: String,
        query: String,
        clientLogId: Long,
        sentBy: String?,
        room: Boolean,
        mentionedUserIds: List<String>,
    ): Result<SendMessageResponse> =
        postTeamMessage(ownerId, query, clientLogId, sentBy, room, listOf(), mentionedUserIds)

    /**
     * Sends a message carrying uploaded files ([fileName]: the attachments the upload returned)
     * and its text; [uri] is the local copy of the first file (not sent). Stored on success.
     */
    suspend fun sendFileMessage(
        ownerId: String,
        query: String,
        clientLogId: Long,
        sentBy: String?,
        uri: Uri?,
        fileName: List<Attachment>,
        room: Boolean,
        mentionedUserIds: List<String>,
    ): Result<SendMessageResponse> =
        postTeamMessage(ownerId, query, clientLogId, sentBy, room, fileName, mentionedUserIds)

    /**
     * Sends a voice memo: [files] are the uploaded audio attachments, [localUri] the recorded
     * file, stored first as the pending SENT_VOICE_MEMO row (sendFileAttachmentsWithText).
     */
    suspend fun sendMessage(
        toUserId: String,
        text: String,
        msgId: Long,
        sentFromUserId: String?,
        localUri: Uri?,
        files: List<Attachment>?,
        isToRoom: Boolean,
        mentions: List<String>,
    ): Result<SendMessageResponse> =
        sendFileAttachmentsWithText(toUserId, text, msgId, sentFromUserId.orEmpty(), localUri, files, isToRoom, mentions)

    /** POST internal-comm, then the sent message is stored (recent row + thread row). */
    private suspend fun postTeamMessage(
        receiverId: String,
        text: String,
        msgId: Long,
        userId: String?,
        isRoom: Boolean,
        attachments: List<Attachment>,
        mentionedIds: List<String>,
    ): Result<SendMessageResponse> {
        val result = safeApiCall {
            teamChatApi.createInternalComm(
                MessageRequest(
                    to = receiverId,
                    text = text,
                    type = MessageType.MESSAGE,
                    msgid = msgId,
                    title = userId.orEmpty(),
                    timezone = TimeZone.getDefault().id,
                    attachments = attachments,
                    isGroup = isRoom,
                    mentionedTeamIds = mentionedIds,
                )
            )
        }
        return when (result) {
            is Result.Success -> {
                val response = result.value.results ?: return Result.Failure()
                handleTeamChatSendMessageResultSuccess(response, receiverId, msgId, isRoom)
                Result.Success(response)
            }
            is Result.Failure -> result
        }
    }

    /** Stores a team message (from a notification) in the thread table. */
    suspend fun saveMessage(message: Message) = updateInteraction(message)

    /** Stores a team-chat list row unless a newer one is stored for that chat. */
    suspend fun saveChatItem(chatItem: TeamChatRecentInteractionEntity) = saveRecentInteraction(chatItem)
}
