/*
 * Declares the storage contract for team chat interactions: suspend calls that delete, update or
 * change a message's status, plus a Flow of one contact's interactions paged by limit and offset.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import kotlinx.coroutines.flow.Flow
import app.chat.model.InteractionEntity
import app.chat.model.TeamChatInteractionEntity

interface InteractionDao {
    suspend fun deleteAll()

    suspend fun updateAll(list: List<TeamChatInteractionEntity>)

    suspend fun update(
        entity: TeamChatInteractionEntity
    )

    suspend fun deleteOlderThan(timestamp: Long)

    suspend fun updateStatus(messageId: String, status: MessageStatus)

    fun getInteractionsPage(limit: Int, offset: Int, contactId: String): Flow<List<TeamChatInteractionEntity>>
}
