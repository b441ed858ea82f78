package com.selderia.mobile.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import models.Teammate

@Dao
interface ConversationDao {
    /**
     * Conversations are stored as Teammate rows.
     */
    @Query("SELECT * FROM conversations")
    fun observeConversations(): Flow<List<Teammate>>


    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM conversations WHERE id = :id")
    fun observeConversation(id: String): Flow<Teammate?>

    /**
     * Returns the rowid for each inserted item in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversationsIds(conversations: List<Teammate>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversations(conversations: List<Teammate>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversation(conversation: Teammate): Long


    /**
     * Overwrites all four fields, so callers must pass current values for any they keep.
     */
    @Query("UPDATE conversations SET firstName = :firstName, lastName = :lastName, username = :newUserName, avatar = :avatar WHERE id = :id")
    suspend fun updateConversation(id: String, firstName: String, lastName: String, avatar: String, newUserName: String)

    /**
     * Like updateConversation, but sets isConnected and leaves username unchanged.
     */
    @Query("UPDATE conversations SET firstName = :firstName, lastName = :lastName, avatar = :avatar, isConnected = :isConnected WHERE id = :id")
    suspend fun updateConversationFlags(id: String, firstName: String, lastName: String, avatar: String, isConnected: Boolean)

    /**
     * Matches by primary key; a missing row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationEntity(conversation: Teammate)

    @Query("DELETE FROM conversations where id = :id")
    suspend fun deleteConversation(id: String)

    @Query("DELETE FROM conversations")
    suspend fun deleteAllConversations()


}
