/*
 * Declares the inbox contract: suspend writes keyed by contact id, unclassified channel id or
 * channel id, plus four paged Flow reads that split conversations by their unread, archived and
 * blocked state. Each read takes its own page and size.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.MessageStatus
import app.chat.model.RecentInteractionEntity
import kotlinx.coroutines.flow.Flow

/**
 * The recent_interactions table (implemented by RecentInteractionDaoImpl): the inbox, one row per
 * contact and unclassified channel. Its members carry user names, but each row is a conversation.
 * Pages are 1-based.
 */
interface UserDao {
    suspend fun insertUsers(interactions: List<RecentInteractionEntity>)

    suspend fun deleteUsers(interactions: List<RecentInteractionEntity>)

    /**
     * Empties the whole inbox table.
     */
    suspend fun deleteAllUsers()

    /** Sets the status of one conversation. */
    suspend fun searchUsers(contactId: String, status: MessageStatus, unclassifiedChannelId: String)

    /** Deletes one conversation. */
    suspend fun updateUserAvatar(contactId: String, unclassifiedChannelId: String)

    /** Updates the conversation's last interaction, or inserts it. */
    suspend fun upsertUser(interaction: RecentInteractionEntity)

    /** Archives or unarchives every conversation of a channel. */
    suspend fun setConnected(channelId: String, archive: Boolean)

    /** Sets the blocked flag of one conversation. */
    suspend fun updateUserConnection(contactId: String, isBlocked: Boolean, unclassifiedChannelId: String)

    /** Moves the conversations of a contact to another contact id ("-1" once it is deleted). */
    suspend fun updateContactId(contactId: String, newContactId: String)

    /** Unread, neither archived nor blocked. */
    fun observeUsersRange(page: Int, size: Int): Flow<List<RecentInteractionEntity>>

    /** The inbox: neither archived nor blocked. */
    fun observeFavoriteUsers(page: Int, size: Int): Flow<List<RecentInteractionEntity>>

    /** Archived. */
    fun observeConnectedUsers(page: Int, size: Int): Flow<List<RecentInteractionEntity>>

    /** Blocked. */
    fun observeUsersPage(page: Int, size: Int): Flow<List<RecentInteractionEntity>>
}
