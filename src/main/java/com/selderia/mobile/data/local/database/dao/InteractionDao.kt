package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import kotlinx.coroutines.flow.Flow
import app.chat.model.TeamChatInteractionEntity

/**
 * The teamchat_interactions table (implemented by TeamChatInteractionDaoImpl). Suspend members run
 * off the caller's thread; the paged read is a Flow, so it emits again when the table changes.
 */
interface InteractionDao {
    suspend fun deleteAll()

    suspend fun updateAll(list: List<TeamChatInteractionEntity>)

    /** Inserts or replaces one interaction. */
    suspend fun update(
        entity: TeamChatInteractionEntity
    )

    /** Deletes the interactions stored under this message id. */
    suspend fun deleteOlderThan(timestamp: Long)

    suspend fun updateStatus(messageId: String, status: MessageStatus)

    /**
     * One teammate's (or room's) interactions, newest first; pages are 1-based.
     */
    fun getInteractionsPage(page: Int, pageSize: Int, teammateId: String): Flow<List<TeamChatInteractionEntity>>
}
