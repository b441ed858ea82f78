/*
 * Room DAO over the notifications table: a paged Flow sorted newest first, REPLACE inserts for one
 * or many rows, a list update and a delete-all.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.chat.model.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {
    /**
     * Offset counts rows: with limit 10 and offset 0 you get the ten most recent rows by
     * createdDt.
     */
    @Query(
        """
        SELECT * FROM notifications 
        ORDER BY createdDt DESC 
        LIMIT :limit OFFSET :offset
    """
    )
    fun observeNotificationsPage(limit: Int, offset: Int): Flow<List<NotificationEntity>>

    @Query("DELETE FROM notifications")
    suspend fun deleteAllNotifications()



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotifications(notifications: List<NotificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: NotificationEntity)

    @Update
    suspend fun updateNotifications(task: List<NotificationEntity>)


}
