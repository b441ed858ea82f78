package com.selderia.mobile.data.local.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.InteractionDirection
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat2.AttachmentType
import app.chat2.SendingStatus
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase
import models.TaskStatus

/**
 * Writes a TeamChatInteractionEntity into the teamchat_interactions table through an INSERT OR
 * REPLACE statement with 23 placeholders. The column order in createQuery fixes the index of every
 * bind call. Most enum columns are stored under their constant names using inline when mappings.
 * Status, createdDt and readBy go through converters held by TeamChatInteractionDao_Impl, so they
 * match what that DAO decodes. files is stored as Gson JSON, and nullable text fields bind SQL
 * NULL.
 */
class TeamChatInteractionInsertionAdapter(
    private val daoImpl: TeamChatInteractionDao_Impl,
    `__db`: DataBase,
) : EntityInsertionAdapter<TeamChatInteractionEntity>(`__db`) {
    /**
     * A row whose key is already stored is deleted and replaced, so saving an interaction again
     * overwrites its earlier state, such as its sending status.
     */
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `teamchat_interactions` (`id`,`direction`,`teammateId`,`status`,`type`,`createdDt`,`senderAvatar`,`senderLastName`,`senderFirstName`,`taskTitle`,`taskId`,`taskStatus`,`fileUrl`,`filename`,`filetype`,`files`,`attachmentType`,`mimeType`,`fileUri`,`sendingStatus`,`text`,`msgId`,`readBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SupportSQLiteStatement, entity: TeamChatInteractionEntity) {
        // A null id binds NULL. What happens next depends on the table's key definition, which the
        // statement does not constrain.
        if (entity.getId() == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.getId())
        }
        if (entity.getDirection() == null) {
            statement.bindNull(2)
        } else {
            // Each constant is stored under its own name, so OUTGOING becomes "OUTGOING". A
            // constant with no branch here falls to else, throws IllegalArgumentException and
            // aborts the insert. The other enum mappings below follow the same rule.
            val _tmp: String = when (entity.getDirection()) {
                InteractionDirection.OUTGOING -> "OUTGOING"
                InteractionDirection.INCOMING -> "INCOMING"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.getDirection()}")
            }
            statement.bindString(2, _tmp)
        }
        if (entity.getTeammateId() == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, entity.getTeammateId())
        }
        if (entity.getStatus() == null) {
            statement.bindNull(4)
        } else {
            // Status has no inline mapping. Its text comes from the DAO's own helper, so the
            // reading code must use the matching decoder.
            val _tmpStatus: String =
                this@TeamChatInteractionInsertionAdapter.daoImpl.__Status_enumToString(entity.getStatus())
            statement.bindString(4, _tmpStatus)
        }
        if (entity.getType() == null) {
            statement.bindNull(5)
        } else {
            // Seven interaction types are mapped. Adding a type to InteractionEntityType requires
            // a branch here, or inserting a row of that type throws.
            val _tmp_1: String = when (entity.getType()) {
                InteractionEntityType.SENT_FILE -> "SENT_FILE"
                InteractionEntityType.FILE -> "FILE"
                InteractionEntityType.TASK -> "TASK"
                InteractionEntityType.SENT_TEXT -> "SENT_TEXT"
                InteractionEntityType.TEXT -> "TEXT"
                InteractionEntityType.VOICE_MEMO -> "VOICE_MEMO"
                InteractionEntityType.SENT_VOICE_MEMO -> "SENT_VOICE_MEMO"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.getType()}")
            }
            statement.bindString(5, _tmp_1)
        }
        // Not null-checked. The LocalDateTime is read as GMT, so 1970-01-01T00:01 is stored as
        // 60000 milliseconds.
        statement.bindLong(6, daoImpl.__dateTimeConverter.toEpochMillis(entity.getCreatedDt()))
        if (entity.getSenderAvatar() == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, entity.getSenderAvatar())
        }
        if (entity.getSenderLastName() == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, entity.getSenderLastName())
        }
        if (entity.getSenderFirstName() == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, entity.getSenderFirstName())
        }
        if (entity.getTaskTitle() == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, entity.getTaskTitle())
        }
        // taskId binds as an integer with no NULL branch, and msgId does the same below.
        statement.bindLong(11, entity.getTaskId())
        if (entity.getTaskStatus() == null) {
            statement.bindNull(12)
        } else {
            // The task status is stored by its constant name, so TaskStatus.Done becomes "Done".
            val _tmp_2: String = when (entity.getTaskStatus()) {
                TaskStatus.Open -> "Open"
                TaskStatus.Done -> "Done"
                TaskStatus.Archived -> "Archived"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.getTaskStatus()}")
            }
            statement.bindString(12, _tmp_2)
        }
        if (entity.getFileUrl() == null) {
            statement.bindNull(13)
        } else {
            statement.bindString(13, entity.getFileUrl())
        }
        if (entity.getFilename() == null) {
            statement.bindNull(14)
        } else {
            statement.bindString(14, entity.getFilename())
        }
        if (entity.getFiletype() == null) {
            statement.bindNull(15)
        } else {
            statement.bindString(15, entity.getFiletype())
        }
        // files is always stored as JSON text. Gson turns a null list into the text "null", so
        // this column never holds SQL NULL.
        statement.bindString(16, Gson().toJson(entity.getFiles()))
        if (entity.getAttachmentType() == null) {
            statement.bindNull(17)
        } else {
            // Attachments are limited to FILE, IMAGE and CAMERA. Any other constant throws and
            // aborts the insert.
            val _tmp_3: String = when (entity.getAttachmentType()) {
                AttachmentType.FILE -> "FILE"
                AttachmentType.IMAGE -> "IMAGE"
                AttachmentType.CAMERA -> "CAMERA"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.getAttachmentType()}")
            }
            statement.bindString(17, _tmp_3)
        }
        if (entity.getMimeType() == null) {
            statement.bindNull(18)
        } else {
            statement.bindString(18, entity.getMimeType())
        }
        // The file URI is stored as its string form, so whatever reads this column must parse that
        // text back into a URI.
        statement.bindString(19, entity.getFileUri().toString())
        if (entity.getSendingStatus() == null) {
            statement.bindNull(20)
        } else {
            // The sending status is stored by name, so SENDING becomes "SENDING", and a later
            // replace of the same row can update it to SENT or ERROR.
            val _tmp_4: String = when (entity.getSendingStatus()) {
                SendingStatus.ERROR -> "ERROR"
                SendingStatus.SENDING -> "SENDING"
                SendingStatus.SENT -> "SENT"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: ${entity.getSendingStatus()}")
            }
            statement.bindString(20, _tmp_4)
        }
        if (entity.getText() == null) {
            statement.bindNull(21)
        } else {
            statement.bindString(21, entity.getText())
        }
        statement.bindLong(22, entity.getMsgId())
        // readBy is converted by the DAO's list converter, so the stored text matches what the
        // same converter decodes on read.
        statement.bindString(23, daoImpl.__listStringTypeConverter.fromList(entity.getReadBy()))
    }
}
