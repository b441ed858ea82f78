/*
 * Declares suspend functions for writes and Flow-returning page reads over interactions. Pages are
 * selected either by contact id or by channel id.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import app.chat.model.InteractionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The interactions table (implemented by InteractionDaoImpl): the messages and calls of a
 * conversation. Pages are 1-based.
 */
interface MessageDao2 {
    suspend fun deleteAllMessages()

    suspend fun insertMessages(interactions: List<InteractionEntity>)

    /**
     * Takes whole entities, so callers pass rows as previously read rather than ids.
     */
    suspend fun deleteMessages(interactions: List<InteractionEntity>)

    /** A contact's interactions, newest first. */
    fun observeMessagesPage(page: Int, limit: Int, contactId: String): Flow<List<InteractionEntity>>

    suspend fun insertMessage(interaction: InteractionEntity)

    suspend fun updateStatusBy(id: String, messageStatus: MessageStatus)

    /** An unclassified channel's interactions, newest first. */
    fun observeMessagesRange(page: Int, limit: Int, channelId: String): Flow<List<InteractionEntity>>
}
