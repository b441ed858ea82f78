package com.selderia.mobile.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import models.Teammate

/**
 * The teammates table (implemented by TeammateDaoImpl). Conversations are stored as Teammate rows.
 */
@Dao
interface ConversationDao {
    @Query("SELECT * FROM teammates")
    fun observeConversations(): Flow<List<Teammate>>


    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM teammates WHERE id = :id")
    fun observeConversation(id: String): Flow<Teammate?>

    /**
     * Returns the rowid for each inserted item in list order; -1 where the row already existed.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertConversationsIds(conversations: List<Teammate>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversations(conversations: List<Teammate>)

    /**
     * Returns -1 when a row with this id already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertConversation(conversation: Teammate): Long


    /**
     * Overwrites all four fields, so callers must pass current values for any they keep.
     */
    @Query("UPDATE teammates SET username=:username, firstname=:firstname, lastname=:lastname, avatar=:avatar WHERE id=:id")
    suspend fun updateConversation(id: String, username: String, firstname: String, lastname: String, avatar: String?)

    /**
     * Like updateConversation, but sets isConnected and leaves the avatar unchanged.
     */
    @Query("UPDATE teammates SET username=:username, firstname=:firstname, lastname=:lastname, isConnected=:isConnected WHERE id=:id")
    suspend fun updateConversationFlags(id: String, username: String, firstname: String, lastname: String, isConnected: Boolean)

    /**
     * Matches by primary key; a missing row is not inserted.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateConversationEntity(conversation: Teammate)

    @Query("DELETE FROM teammates WHERE id=?")
    suspend fun deleteConversation(id: String)

    @Query("DELETE FROM teammates")
    suspend fun deleteAllConversations()

    /** Replaces the row stored under [id] by the first of [teammate], in one transaction. */
    suspend fun replaceTeammates(id: String, teammate: List<Teammate>)
}
