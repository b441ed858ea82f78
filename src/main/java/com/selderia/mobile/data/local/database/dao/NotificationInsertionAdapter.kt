package com.selderia.mobile.data.local.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.NotificationEntity
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase

/**
 * Writes a NotificationEntity into the notifications table through an INSERT OR REPLACE statement
 * with 16 placeholders. The column order in createQuery fixes the bind indices used in bind, so
 * the two must change together. The adapter borrows the enum converter and date converter from
 * NotificationDao_Impl, so values are stored in the same forms that NotificationQueryCallable
 * reads back. Nullable strings bind SQL NULL, booleans bind 1 or 0, createdDt binds epoch
 * milliseconds, and roomDetails binds Gson JSON.
 */
public class NotificationInsertionAdapter(
    private val daoImpl: NotificationDao_Impl,
    `__db`: DataBase,
) : EntityInsertionAdapter<NotificationEntity>(`__db`) {
    /**
     * With OR REPLACE, a row that conflicts on a unique key is deleted and the new row is
     * inserted, so re-inserting the same notification overwrites it.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `notifications` (`notificationDescription`,`tenantId`,`notificationId`,`userId`,`triggeredByUserId`,`notificationType`,`read`,`additionalData`,`createdDt`,`username`,`updatedDt`,`avatar`,`doNotDisturb`,`firstName`,`lastName`,`roomDetails`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: NotificationEntity) {
        // Each nullable text field follows this pattern: null binds SQL NULL, anything else binds
        // the string at the index matching its position in the column list.
        if (entity.getNotificationDescription() == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.getNotificationDescription())
        }
        if (entity.getTenantId() == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, entity.getTenantId())
        }
        if (entity.getNotificationId() == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.getNotificationId())
        }
        if (entity.getUserId() == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, entity.getUserId())
        }
        if (entity.getTriggeredByUserId() == null) {
            statement.bindNull(5)
        } else {
            statement.bindString(5, entity.getTriggeredByUserId())
        }
        if (entity.getNotificationType() == null) {
            statement.bindNull(6)
        } else {
            // The enum is stored as text through the DAO's helper, and the read side decodes it
            // with the matching __NotificationType_stringToEnum.
            val _tmp: String = this@NotificationInsertionAdapter.daoImpl
                .__NotificationType_enumToString(entity.getNotificationType())
            statement.bindString(6, _tmp)
        }
        // SQLite has no boolean type, so true becomes 1 and false becomes 0, and the read side
        // turns any non-zero value back into true.
        val _tmp_1: Int = if (entity.isRead()) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        if (entity.getAdditionalData() == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.getAdditionalData())
        }
        // createdDt is never null-checked. The LocalDateTime is read as GMT, so
        // 1970-01-01T00:00:01 is stored as 1000.
        statement.bindLong(9, daoImpl.__dateTimeConverter.toEpochMillis(entity.getCreatedDt()))
        if (entity.getUsername() == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.getUsername())
        }
        if (entity.getUpdatedDt() == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, entity.getUpdatedDt())
        }
        if (entity.getAvatar() == null) {
            statement.bindNull(12)
        } else {
            statement.bindString(12, entity.getAvatar()!!)
        }
        val _tmp_2: Int = if (entity.isDoNotDisturb()) 1 else 0
        statement.bindLong(13, _tmp_2.toLong())
        if (entity.getFirstName() == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, entity.getFirstName())
        }
        if (entity.getLastName() == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.getLastName())
        }
        // roomDetails is always bound as text. Gson writes a null object as the string "null", so
        // this column never holds SQL NULL, and reading "null" back through Gson yields null
        // again.
        statement.bindString(16, Gson().toJson(entity.getRoomDetails()))
    }
}
