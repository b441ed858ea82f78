/*
 * Room DAO for TeamChatRecentInteractionEntity rows. It provides paged Flows sorted newest first,
 * bulk and single inserts, a status update and a delete-all. Because Room Flows re-emit when a
 * queried table changes, an insert or status update pushes a fresh page to anyone collecting.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.MessageStatus
import app.chat2.TeamChatRecentInteractionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    /**
     * The offset is a count of rows, not a page number. With limit 20 and offset 40, the query
     * returns rows 41 to 60 in descending created_at order.
     */
    @Query(
        """
        SELECT * FROM recent_interactions
        ORDER BY created_at DESC 
        LIMIT :limit OFFSET :offset
    """
    )
    fun observeMessagesPage(limit: Int, offset: Int): Flow<List<TeamChatRecentInteractionEntity>>


    @Query("DELETE FROM recent_interactions")
    suspend fun deleteAllMessages()


    /**
     * Only rows whose stored message_status text is exactly 'Unread' match. The paging here works
     * the same way as in observeMessagesPage.
     */
    @Query("SELECT * FROM recent_interactions WHERE message_status = 'Unread' ORDER BY created_at DESC LIMIT :limit OFFSET :offset")
    fun observeUnreadMessages(limit: Int, offset: Int): Flow<List<TeamChatRecentInteractionEntity>>

    /**
     * REPLACE removes any row with a clashing key and inserts the new one, so re-sending a batch
     * refreshes it without errors.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<TeamChatRecentInteractionEntity>)

    @Insert
    suspend fun insertMessage(message: TeamChatRecentInteractionEntity)

    @Query("UPDATE recent_interactions SET message_status = :status WHERE id = :id")
    suspend fun updateMessageStatus(id: String, status: MessageStatus)

    /**
     * Returns the stored recent interaction with this teammate (or room), or null if none.
     */
    @Query("SELECT * FROM teamchat_recent_interactions WHERE teammateId = :teammateId")
    suspend fun getTeammateInteraction(teammateId: String): TeamChatRecentInteractionEntity?

    /**
     * Room interactions only (isRoom=1), newest first; page numbers start at 1.
     */
    @Query("SELECT * FROM teamchat_recent_interactions WHERE isRoom=1 ORDER BY createdDt DESC LIMIT :limit OFFSET ((:page - 1)*:limit)")
    fun observeMessageCount(page: Int, limit: Int): Flow<List<TeamChatRecentInteractionEntity>>


}
