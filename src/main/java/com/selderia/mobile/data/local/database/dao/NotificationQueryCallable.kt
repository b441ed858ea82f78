/*
 * Runs a prepared notification SELECT and turns each cursor row into a NotificationEntity,
 * mirroring NotificationInsertionAdapter column for column. Column indices are looked up by name
 * once, and the loop then reads every row and applies the same converters the adapter used for
 * writing. The cursor is closed in finally on every call. The query statement is released only in
 * finalize, so call() can run again and again on the same statement.
 */
package com.selderia.mobile.data.local.database.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.selderia.mobile.data.local.database.dao.CursorUtil
import app.chat.model.NotificationEntity
import app.chat.model.RoomEntity
import com.google.gson.Gson
import java.util.concurrent.Callable

/**
 * Implements Callable so the DAO can hand it to code that re-runs the query, such as a Flow that
 * re-queries when the table changes.
 */
class NotificationQueryCallable(
    private val daoImpl: NotificationDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<List<NotificationEntity>> {

    /**
     * Returns an empty list when the query matches no rows.
     */
    override fun call(): List<NotificationEntity> {
        val cursor: Cursor = daoImpl.__db.query(statement)
        val result: ArrayList<NotificationEntity>
        try {
            // getColumnIndexOrThrow throws if a column is absent from the result, so the query
            // must return all sixteen names, as SELECT * does.
            val descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationDescription")
            val tenantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId")
            val notificationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationId")
            val userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val triggeredByUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggeredByUserId")
            val notificationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notificationType")
            val readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read")
            val additionalDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "additionalData")
            val createdDtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt")
            val usernameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "username")
            val updatedDtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDt")
            val avatarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar")
            val doNotDisturbIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturb")
            val firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName")
            val lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName")
            val roomDetailsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "roomDetails")
            // The list is pre-sized to the cursor's row count, so adding rows never triggers a
            // resize.
            result = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                // These locals are declared non-null. A SQL NULL in any of these columns makes the
                // assignment throw NullPointerException, and only avatar and roomDetails are
                // checked with isNull first.
                val notificationDescription: String = cursor.getString(descriptionIndex)
                val tenantId: String = cursor.getString(tenantIdIndex)
                val notificationId: String = cursor.getString(notificationIdIndex)
                val userId: String = cursor.getString(userIdIndex)
                val triggeredByUserId: String = cursor.getString(triggeredByUserIdIndex)
                // This helper reverses the enum-to-string conversion the adapter uses on write.
                val notificationType = daoImpl.__NotificationType_stringToEnum(cursor.getString(notificationTypeIndex))
                // Any non-zero integer reads as true, which matches the 1 or 0 the adapter writes.
                val read = cursor.getInt(readIndex) != 0
                val additionalData: String = cursor.getString(additionalDataIndex)
                // Epoch milliseconds are turned back into a LocalDateTime in GMT, so 1000 becomes
                // 1970-01-01T00:00:01, the exact inverse of the write.
                val createdDt = daoImpl.__dateTimeConverter.fromEpochMillis(cursor.getLong(createdDtIndex))
                val username: String = cursor.getString(usernameIndex)
                val updatedDt: String = cursor.getString(updatedDtIndex)
                val avatar = if (cursor.isNull(avatarIndex)) null else cursor.getString(avatarIndex)
                val doNotDisturb = cursor.getInt(doNotDisturbIndex) != 0
                val firstName: String = cursor.getString(firstNameIndex)
                val lastName: String = cursor.getString(lastNameIndex)
                val roomDetailsJson = if (cursor.isNull(roomDetailsIndex)) null else cursor.getString(roomDetailsIndex)
                // Gson returns null both for a null string and for the JSON text "null", so a
                // notification saved without room details reads back with roomDetails set to null.
                val roomDetails = Gson().fromJson(roomDetailsJson, RoomEntity::class.java)
                result.add(
                    NotificationEntity(
                        notificationDescription,
                        tenantId,
                        notificationId,
                        userId,
                        triggeredByUserId,
                        notificationType,
                        read,
                        additionalData,
                        createdDt,
                        username,
                        updatedDt,
                        avatar,
                        doNotDisturb,
                        firstName,
                        lastName,
                        roomDetails
                    )
                )
            }
        } finally {
            // Runs even when mapping a row throws, so a failed read never leaves the cursor open.
            // In that case the exception propagates and no list is returned.
            cursor.close()
        }
        return result
    }

    // The query is shared across repeated calls, so it is only released once this callable is collected.
    fun finalize() {
        statement.release()
    }
}
