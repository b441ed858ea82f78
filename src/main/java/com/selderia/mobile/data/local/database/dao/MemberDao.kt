/*
 * Room DAO over the internal_channels table: a Flow of all rows, a bulk insert and a delete-all.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.chat.model.InternalChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MemberDao {
    @Query("SELECT * FROM internal_channels")
    fun observeMembers(): Flow<List<InternalChannelEntity>>

    /**
     * With REPLACE, an incoming row whose primary key already exists overwrites the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMembers(members: List<InternalChannelEntity>)

    @Query("DELETE FROM internal_channels")
    suspend fun deleteAllMembers()

}
