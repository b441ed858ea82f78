/*
 * Implements the notification DAO on Room. Each write runs through CoroutinesRoom.execute with
 * inTransaction true, inside its own begin, setTransactionSuccessful, endTransaction block, so a
 * throw anywhere rolls the whole batch back. Reads are Flows that re-run the paged query whenever
 * the notifications table changes. The adapters and the delete statement are built once per DAO
 * and shared by every call. The converter and enum helpers are public so that code handed this
 * DAO, such as the insertion adapter and query callable, can reach them.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.NotificationEntity
import app.notification.NotificationType
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.database.DateTimeConverter
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of NotificationDao over the notifications table; rows are written by
 * NotificationInsertionAdapter and read by NotificationQueryCallable.
 */
class NotificationDao_Impl(@JvmField val __db: DataBase) : NotificationDao {
    /**
     * Exposed as a plain field; it converts createdDt to epoch milliseconds for binding.
     */
    @JvmField
    val __dateTimeConverter = DateTimeConverter()
    private val insertionAdapter = NotificationInsertionAdapter(this, __db)
    /**
     * Updates match on notificationId, which is bound last at index 17. OR ABORT makes a
     * constraint violation throw, which rolls back the whole updateNotifications batch.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
        override fun createQuery(): String =
            "UPDATE OR ABORT `notifications` SET `notificationDescription` = ?,`tenantId` = ?,`notificationId` = ?,`userId` = ?,`triggeredByUserId` = ?,`notificationType` = ?,`read` = ?,`additionalData` = ?,`createdDt` = ?,`username` = ?,`updatedDt` = ?,`avatar` = ?,`doNotDisturb` = ?,`firstName` = ?,`lastName` = ?,`roomDetails` = ? WHERE `notificationId` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
            statement.bindString(1, entity.notificationDescription)
            statement.bindString(2, entity.tenantId)
            statement.bindString(3, entity.notificationId)
            statement.bindString(4, entity.userId)
            statement.bindString(5, entity.triggeredByUserId)
            statement.bindString(6, __NotificationType_enumToString(entity.notificationType))
            statement.bindLong(7, if (entity.read) 1L else 0L)
            statement.bindString(8, entity.additionalData)
            // createdDt is bound as epoch millis, which sort numerically in the page query's ORDER
            // BY, while updatedDt at index 11 is bound as the string it already is.
            statement.bindLong(9, __dateTimeConverter.toEpochMillis(entity.createdDt))
            statement.bindString(10, entity.username)
            statement.bindString(11, entity.updatedDt)
            val avatar = entity.avatar
            if (avatar == null) statement.bindNull(12) else statement.bindString(12, avatar)
            statement.bindLong(13, if (entity.doNotDisturb) 1L else 0L)
            statement.bindString(14, entity.firstName)
            statement.bindString(15, entity.lastName)
            // A fresh Gson serializes roomDetails to JSON for each row; Gson writes a null value
            // as the text null.
            statement.bindString(16, Gson().toJson(entity.roomDetails))
            statement.bindString(17, entity.notificationId)
        }
    }
    private val deleteAllStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM notifications"
    }

    /**
     * Pages are 1-based. Page 3 with pageSize 20 binds LIMIT 20 OFFSET (3-1)*20 = 40, giving the
     * 41st to 60th newest rows, and page 1 starts at offset 0. The query object is acquired once
     * and reused by the callable on every re-run.
     */
    override fun observeNotificationsPage(page: Int, pageSize: Int): Flow<List<NotificationEntity>> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM notifications ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1) * ?)", 3
        )
        statement.bindLong(1, pageSize.toLong())
        statement.bindLong(2, page.toLong())
        statement.bindLong(3, pageSize.toLong())
        return CoroutinesRoom.createFlow(__db, false, arrayOf("notifications"), NotificationQueryCallable(this, statement))
    }

    override suspend fun deleteAllNotifications() {
        // The statement is released in the outer finally, so it goes back to deleteAllStatement
        // even if beginTransaction itself throws.
        CoroutinesRoom.execute(__db, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                __db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    override suspend fun insertNotifications(notifications: List<NotificationEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // The whole list is inserted in one transaction, so one failing row undoes the
                // rows before it.
                insertionAdapter.insert(notifications)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun insertNotification(notification: NotificationEntity) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                insertionAdapter.insert(notification)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun updateNotifications(task: List<NotificationEntity>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                // handleMultiple updates each entity by its notificationId. Entities with no
                // stored row change nothing and raise no error.
                updateAdapter.handleMultiple(task)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    /**
     * Stores the constant's name, so renaming a NotificationType constant leaves rows written
     * before the rename unreadable by stringToEnum.
     */
    fun __NotificationType_enumToString(value: NotificationType): String = value.name

    /**
     * valueOf throws IllegalArgumentException for a name that matches no constant, which fails the
     * read of that row.
     */
    fun __NotificationType_stringToEnum(value: String): NotificationType = NotificationType.valueOf(value)
}
