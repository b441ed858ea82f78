/*
 * Sends a chat text message to a teammate or a room. It first stores a SENT_TEXT interaction and a
 * recent-interaction entry in the local database, then posts the message to the team chat API.
 * Because the local writes come first, the message exists locally before the network call. If that
 * call throws, the rows stay written and the exception reaches the caller.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.teamChatRecentInteractionDao
import com.selderia.mobile.data.local.database.teamChatInteractionDao
import com.selderia.mobile.data.local.database.dao.update

import android.util.Log
import androidx.paging.ExperimentalPagingApi
import app.chat2.TeamChatRecentInteractionEntity
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat.MessageType
import api.MessageRequest
import java.time.LocalDateTime
import java.util.TimeZone

@ExperimentalPagingApi
class SendMessageCoroutine(
    private val repository: TeamChatRepository,
    private val receiverId: String,
    private val data: String,
    private val msgId: Long,
    private val isRoom: Boolean,
    private val userId: String,
    private val mentionedParticipantsIds: List<String>
) {
    suspend operator fun invoke(): Any? {
        Log.d("TeamChatRepository", "Inserting interaction")
        // The stored row has no sender details and carries msgId, the same value passed to the API
        // request below.
        getDataBase(repository).teamChatInteractionDao().update(
            TeamChatInteractionEntity(
                teammateId = receiverId,
                type = InteractionEntityType.SENT_TEXT,
                createdDt = LocalDateTime.now(),
                senderAvatar = null,
                senderFirstName = null,
                senderLastName = null,
                text = data,
                msgId = msgId
            )
        )
        Log.d("TeamChatRepository", "Inserting recent interaction")
        // Each LocalDateTime.now() call reads the clock on its own, so this timestamp can differ
        // slightly from the interaction row's.
        getDataBase(repository).teamChatRecentInteractionDao().insertMessage(
            TeamChatRecentInteractionEntity(
                null,
                receiverId,
                MessageType.MESSAGE,
                data,
                LocalDateTime.now(),
                isRoom
            )
        )

        // The device's default time zone id is sent with the message, and the list argument before
        // isRoom is left empty.
        return getTeamChatApi(repository).createInternalComm(
            MessageRequest(
                receiverId,
                data,
                MessageType.MESSAGE,
                msgId,
                userId,
                TimeZone.getDefault().id,
                listOf(),
                isRoom,
                mentionedParticipantsIds
            )
        )
    }
}
