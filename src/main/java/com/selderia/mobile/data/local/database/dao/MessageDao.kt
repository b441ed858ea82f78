package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import app.chat2.TeamChatRecentInteractionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The teamchat_recent_interactions table (implemented by TeamChatRecentInteractionDaoImpl): the
 * latest team-chat interaction per teammate or room. Pages are 1-based: page n of size s skips
 * (n - 1) * s rows.
 */
interface MessageDao {
    suspend fun deleteAllMessages()

    /** The stored recent interaction with this teammate (or room), or null. */
    suspend fun getTeammateInteraction(teammateId: String): TeamChatRecentInteractionEntity?

    suspend fun insertMessages(interactions: List<TeamChatRecentInteractionEntity>)

    suspend fun updateMessageStatus(id: String, status: MessageStatus)

    suspend fun insertMessage(interaction: TeamChatRecentInteractionEntity)

    /** Room interactions only, newest first. */
    fun observeMessageCount(page: Int, limit: Int): Flow<List<TeamChatRecentInteractionEntity>>

    /** Direct-message interactions only, newest first. */
    fun observeUnreadMessages(page: Int, limit: Int): Flow<List<TeamChatRecentInteractionEntity>>

    /** All interactions, newest first. */
    fun observeMessagesPage(page: Int, limit: Int): Flow<List<TeamChatRecentInteractionEntity>>
}
