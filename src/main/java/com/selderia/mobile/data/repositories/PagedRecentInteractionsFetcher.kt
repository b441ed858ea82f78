/*
 * Gives one page of recent chat interactions in two steps: it first emits the locally cached page
 * as a loading value, then fetches a page from the server and stores it, and finally re-reads the
 * local page and emits it as a success. Server items are split into direct messages and room
 * messages. Direct messages are paired with a Teammate for the other party, and room messages are
 * paired with a RoomEntity. All of them are written in one transaction before the second read.
 * That order matters: if the final query ran before the write, the success value would not include
 * the fetched data.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.dao.getRecentInteractionsPage
import com.selderia.mobile.data.local.database.dao.getRecentGroupInteractionsPage
import com.selderia.mobile.data.local.database.dao.getRecentDirectInteractionsPage

import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import app.chat.MessageStatus
import app.chat.MessageType
import app.chat.InteractionDirection
import app.chat.model.RoomEntity
import app.chat2.RecentInteractionMapper
import app.chat2.TeamChatRecentInteractionEntity
import filter.InteractionFilterType
import models.Teammate
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * daoType and daoPage choose the local query, apiPage and apiType choose the server request, and
 * userId decides the direction and read status. Both the local and the server queries use a fixed
 * page size of 20.
 */
class PagedRecentInteractionsFetcher(
    private val repository: TeamChatRepository,
    private val daoType: InteractionFilterType,
    private val daoPage: Int,
    private val userId: String,
    private val apiPage: Int,
    private val apiType: InteractionFilterType
) {
    /**
     * In the normal case this emits two values, loading and then success. If the server call
     * throws, or results is null, the exception escapes after the loading value has already been
     * emitted, and nothing is stored.
     */
    suspend fun collect(collector: FlowCollector<NetworkResponse<List<TeamChatRecentInteractionEntity>>>) {
        val database = repository.dataBase

        // first() takes a single snapshot of the DAO flow, so the loading value holds whatever was
        // cached before the refresh.
        collector.emit(
            NetworkResponse.ResourceLoading<List<TeamChatRecentInteractionEntity>>(
                when (daoType) {
                    InteractionFilterType.ALL -> database.messageDao.getRecentInteractionsPage(
                        daoPage,
                        20
                    )

                    InteractionFilterType.GROUPS -> database.messageDao.getRecentGroupInteractionsPage(
                        daoPage,
                        20
                    )

                    InteractionFilterType.DMS -> database.messageDao.getRecentDirectInteractionsPage(
                        daoPage,
                        20
                    )
                }.first()
            )
        )

        // Refresh the page from the server and store it locally
        val apiPageResult = repository.teamChatApi.getRecentInteractions(apiPage, 20, apiType.value)
        // The !! throws NullPointerException when the response has no results, which ends collect
        // before any database write.
        val recentInteractionList = apiPageResult.results!!

        // Items whose isRoom is false or null count as direct messages. In both branches
        // receiverId is set to the other party, so each conversation is keyed by the person the
        // current user talks to.
        val dmResults = recentInteractionList.filter { it.isRoom != true }.map { item ->
            val innerContent = RecentInteractionMapper.fromContent(item.data, item.type)
            // The current user sent this one, so the row is OUTGOING. It is READ only if the
            // receiver has a "read" entry. Example: userId "u1", senderId "u1", receiverId "u2",
            // receiverStatus [{u2, read}] gives receiverId u2, READ, OUTGOING.
            if (userId == item.senderId) {
                Pair(
                    TeamChatRecentInteractionEntity(
                        interactionId = item.interactionId,
                        receiverId = item.receiverId,
                        interactionType = item.type ?: MessageType.MESSAGE,
                        status = if (item.receiverStatus.firstOrNull { status ->
                                status.userId == item.receiverId && status.status == "read"
                            } != null) {
                            MessageStatus.READ
                        } else {
                            MessageStatus.UNREAD
                        },
                        direction = InteractionDirection.OUTGOING,
                        text = innerContent.text,
                        filename = innerContent.filename,
                        fileUrl = innerContent.fileUrl,
                        filetype = innerContent.filetype,
                        taskTitle = innerContent.taskTitle,
                        taskStatus = innerContent.taskStatus,
                        taskId = innerContent.taskId,
                        updatedDt = item.createdDt,
                        isRoom = false
                    ),
                    Teammate(
                        userId = item.receiverId,
                        firstname = item.receiver.firstname ?: "",
                        lastname = item.receiver.lastname ?: (if (item.isRoom == true) {
                            item.receiver.fullName ?: ""
                        } else {
                            ""
                        }),
                        username = item.receiver.username ?: "",
                        avatar = item.receiver.avatar
                    )
                )
            } else {
                // Someone else sent this to the user, so the sender becomes receiverId and the
                // Teammate, and the row is INCOMING. It is READ only if the current user has a
                // "read" entry. Example: senderId "u3" with receiverStatus [{u1, read}] gives
                // receiverId u3, READ.
                Pair(
                    TeamChatRecentInteractionEntity(
                        interactionId = item.interactionId,
                        receiverId = item.senderId,
                        interactionType = item.type ?: MessageType.MESSAGE,
                        status = if (item.receiverStatus.firstOrNull { status ->
                                status.userId == userId && status.status == "read"
                            } != null) {
                            MessageStatus.READ
                        } else {
                            MessageStatus.UNREAD
                        },
                        direction = InteractionDirection.INCOMING,
                        text = innerContent.text,
                        filename = innerContent.filename,
                        fileUrl = innerContent.fileUrl,
                        filetype = innerContent.filetype,
                        taskTitle = innerContent.taskTitle,
                        taskStatus = innerContent.taskStatus,
                        taskId = innerContent.taskId,
                        updatedDt = item.createdDt,
                        isRoom = false
                    ),
                    Teammate(
                        userId = item.senderId,
                        firstname = item.sender.firstname ?: "",
                        lastname = item.sender.lastname ?: "",
                        username = item.sender.username ?: "",
                        avatar = item.sender.avatar
                    )
                )
            }
        }

        // Room items keep the room id in receiverId, so every message in a room maps to the same
        // conversation.
        val rmResults = recentInteractionList
            .filter { it.isRoom == true }.map { item ->
                val innerContent = RecentInteractionMapper.fromContent(item.data, item.type)
                // Read status always depends on the current user's entry, whoever sent the
                // message, and direction comes from comparing the sender with userId. The
                // RoomEntity comes from the receiver object, with fullName defaulting to "" and
                // isPrivate defaulting to false.
                Pair(
                    TeamChatRecentInteractionEntity(
                        interactionId = item.interactionId,
                        receiverId = item.receiverId,
                        interactionType = item.type ?: MessageType.MESSAGE,
                        status = if (item.receiverStatus.firstOrNull { status ->
                                status.userId == userId && status.status == "read"
                            } != null) {
                            MessageStatus.READ
                        } else {
                            MessageStatus.UNREAD
                        },
                        direction = if (userId == item.senderId) {
                            InteractionDirection.OUTGOING
                        } else {
                            InteractionDirection.INCOMING
                        },
                        text = innerContent.text,
                        filename = innerContent.filename,
                        fileUrl = innerContent.fileUrl,
                        filetype = innerContent.filetype,
                        taskTitle = innerContent.taskTitle,
                        taskStatus = innerContent.taskStatus,
                        taskId = innerContent.taskId,
                        updatedDt = item.createdDt,
                        isRoom = true
                    ),
                    RoomEntity(
                        roomId = item.receiverId,
                        avatar = item.receiver.avatar,
                        fullName = item.receiver.fullName ?: "",
                        tenantId = item.receiver.tenantId,
                        createdDt = item.receiver.createdDt,
                        updatedDt = item.receiver.updatedDt,
                        isPrivate = item.receiver.isPrivate ?: false
                    )
                )
            }

        // The teammate, room and interaction lists are passed to
        // TeamChatPagedInteractionsCoroutine inside Room's withTransaction, so the writes are
        // grouped as one transaction. The interaction list places the direct messages before the
        // room messages.
        database.withTransaction(
            TeamChatPagedInteractionsCoroutine(
                repository,
                teammateList = dmResults.map { it.second },
                roomList = rmResults.map { it.second },
                interactionList = dmResults.map { it.first } + rmResults.map { it.first }
            )
        )

        // This re-queries with daoType and daoPage, not apiType and apiPage. The emitted page
        // therefore shows the local ordering after the merge and can hold rows other than the ones
        // just fetched.
        collector.emit(
            NetworkResponse.ResourceSuccess<List<TeamChatRecentInteractionEntity>>(
                when (daoType) {
                    InteractionFilterType.ALL -> database.messageDao.getRecentInteractionsPage(
                        daoPage,
                        20
                    )

                    InteractionFilterType.GROUPS -> database.messageDao.getRecentGroupInteractionsPage(
                        daoPage,
                        20
                    )

                    InteractionFilterType.DMS -> database.messageDao.getRecentDirectInteractionsPage(
                        daoPage,
                        20
                    )
                }.first()
            )
        )
    }
}
