package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.dao.getTeammateInteractions
import com.selderia.mobile.data.local.database.teamChatInteractionDao

import android.util.Log
import androidx.room.withTransaction
import app.chat.MessageStatus
import app.chat.MessageType
import app.chat.TeamChatInteractionResponse
import app.chat.TeamChatNotificationUser
import app.chat2.Message
import app.chat2.TeamChatFile
import com.google.gson.Gson
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import models.TaskStatus

// The thread/room page fetch of the team chat (the body TeamChatPagedFetchContinuation holds in
// the compiler's form): cached page, server page mapped and stored, then the stored page again.

/**
 * One page (20) of a team thread ([isRoom] false: the teammate [teammateId]) or room messages:
 * the cached page as ResourceLoading, then, after GET internal-comm/thread|rooms/../messages is
 * mapped and stored, the stored page as ResourceSuccess. A failed fetch comes as ResourceError
 * with the cached page.
 */
internal fun TeamChatRepository.teamChatThreadPage(teammateId: String, page: Int, isRoom: Boolean): Flow<NetworkResponse<List<Message>>> =
    flow {
        val database = dataBase
        fun storedPage() = InteractionListFlow(database.teamChatInteractionDao.getTeammateInteractions(page, 20, teammateId))
        val cached = storedPage().first()
        emit(NetworkResponse.ResourceLoading(data = cached))
        val fetched = try {
            val response = if (!isRoom) {
                teamChatApi.getThreadMessages(teammateId, page, 20)
            } else {
                teamChatApi.getRoomMessages(teammateId, page, 20)
            }
            response.results!!.map { it.toThreadMessage().toTeamChatEntity() }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TeamChatRepository", "fetchTeamChats: $e")
            emit(NetworkResponse.ResourceError(e, cached))
            return@flow
        }
        database.withTransaction { TeammateInteractionCacheLambda(this@teamChatThreadPage, fetched)() }
        emit(NetworkResponse.ResourceSuccess(storedPage().first()))
    }

/** The sender object of a thread row (an untyped JSON map) as a user, or null when it doesn't read as one. */
private fun TeamChatInteractionResponse.senderUser(): TeamChatNotificationUser? = try {
    val gson = Gson()
    gson.fromJson(gson.toJson(sender), TeamChatNotificationUser::class.java)
} catch (e: Exception) {
    Log.e("TeamChatInteractionResponse", "mapTeamChatResponseInteractionToInteraction: $e")
    null
}

/** A file name for an attachment the server lists by URL only. */
private fun generatedFileName(): String = "file_" + System.currentTimeMillis()

/**
 * A server thread row as the message it shows: FILE rows carry their file (data: filename,
 * yobi_filename, filetype), TASK rows their first task, MESSAGE rows are a voice memo (an audio
 * attachment), a file message (other attachments) or text. readBy lists the users whose receiver
 * status is "read". The sender's given name fills the first-name field and the family name the
 * last-name field.
 */
private fun TeamChatInteractionResponse.toThreadMessage(): Message {
    val sender = senderUser()
    val readBy = receiverStatus.filter { it.status == MessageStatus.READ.value }.map { it.userId }
    val text = data as? String ?: ""
    return when (type) {
        MessageType.FILE -> {
            val file = data as Map<*, *>
            Message.FileMessage(
                id = interactionId, direction = direction, teammateId = recipientId, status = status, type = type,
                createdDt = createdDt, senderAvatar = sender?.avatar, senderLastName = sender?.familyName,
                senderFirstName = sender?.givenName, readBy = readBy,
                file = TeamChatFile(file["filename"].toString(), file["yobi_filename"].toString(), file["filetype"].toString()),
                files = attachments?.map { TeamChatFile(generatedFileName(), it.url, it.type) } ?: listOf(),
                text = text,
            )
        }
        MessageType.TASK -> {
            val task = (data as List<*>)[0] as Map<*, *>
            Message.TaskMessage(
                id = interactionId, direction = direction, teammateId = recipientId, status = status, type = type,
                createdDt = createdDt, senderAvatar = sender?.avatar, senderLastName = sender?.familyName,
                senderFirstName = sender?.givenName, readBy = readBy,
                task = app.chat2.Task(
                    title = task["title"] as String,
                    taskId = (task["task_id"] as Double).toInt(),
                    status = TaskStatus.fromValue(task["status"] as String),
                ),
            )
        }
        else -> {
            val files = attachments.orEmpty()
            when {
                files.any { it.type.contains("audio") } -> Message.VoiceMemo(
                    id = interactionId, direction = direction, teammateId = recipientId, status = status, type = type,
                    createdDt = createdDt, senderAvatar = sender?.avatar, senderLastName = sender?.familyName,
                    senderFirstName = sender?.givenName, readBy = readBy,
                    audioUrls = files.first { it.type.contains("audio") }.url, data = text,
                )
                files.isNotEmpty() -> Message.FileMessage(
                    id = interactionId, direction = direction, teammateId = recipientId, status = status, type = type,
                    createdDt = createdDt, senderAvatar = sender?.avatar, senderLastName = sender?.familyName,
                    senderFirstName = sender?.givenName, readBy = readBy,
                    file = TeamChatFile(generatedFileName(), files[0].url, files[0].type),
                    files = files.map { TeamChatFile(generatedFileName(), it.url, it.type) },
                    text = text,
                )
                else -> Message.TextMessage(
                    id = interactionId, direction = direction, teammateId = recipientId, status = status, type = type,
                    createdDt = createdDt, senderAvatar = sender?.avatar, senderLastName = sender?.familyName,
                    senderFirstName = sender?.givenName, readBy = readBy,
                    data = text,
                )
            }
        }
    }
}
