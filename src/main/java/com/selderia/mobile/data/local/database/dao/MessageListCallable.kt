/*
 * Runs one prepared Room query and turns every row of its cursor into a TeamChatInteractionEntity,
 * keeping the rows in the order the query returns them. The class is a Callable, so the query runs
 * only when a caller invokes call(), not when the object is built. The dao supplies both the
 * database to query and the converters used for the JSON lists, message status and file URI
 * columns. Enum columns stored as text are matched inline against fixed names. The statement stays
 * held until finalize releases it, so the same query can be run again by each call() until then.
 */
package com.selderia.mobile.data.local.database.dao

import android.net.Uri
import androidx.room.RoomSQLiteQuery
import com.selderia.mobile.data.local.database.dao.CursorUtil
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat2.AttachmentType
import app.chat2.SendingStatus
import com.selderia.mobile.data.local.database.fromEpochMillis
import models.TaskStatus
import java.time.LocalDateTime
import java.util.concurrent.Callable

/**
 * Holds the dao for its database and converters, and the statement it owns until finalize releases
 * it; both are fixed at construction.
 */
class MessageListCallable(
    private val dao: TeamChatInteractionDaoImpl,
    private val statement: RoomSQLiteQuery
) : Callable<List<TeamChatInteractionEntity>> {
    /**
     * Builds a fresh list on each invocation; a single malformed row throws and no partial list is
     * returned.
     */
    override fun call(): List<TeamChatInteractionEntity> {
        // use closes the cursor on both normal return and exception, so an enum mismatch partway
        // through does not leak the cursor.
        dao.__db.query(statement).use { cursor ->
            val columnIndexId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val columnIndexDirection = CursorUtil.getColumnIndexOrThrow(cursor, "direction")
            val columnIndexTeammateId = CursorUtil.getColumnIndexOrThrow(cursor, "teammateId")
            val columnIndexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val columnIndexType = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val columnIndexCreatedDt = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt")
            val columnIndexSenderAvatar = CursorUtil.getColumnIndexOrThrow(cursor, "senderAvatar")
            val columnIndexSenderLastName = CursorUtil.getColumnIndexOrThrow(cursor, "senderLastName")
            val columnIndexSenderFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "senderFirstName")
            val columnIndexTaskTitle = CursorUtil.getColumnIndexOrThrow(cursor, "taskTitle")
            val columnIndexTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId")
            val columnIndexTaskStatus = CursorUtil.getColumnIndexOrThrow(cursor, "taskStatus")
            val columnIndexFileUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl")
            val columnIndexFilename = CursorUtil.getColumnIndexOrThrow(cursor, "filename")
            val columnIndexFiletype = CursorUtil.getColumnIndexOrThrow(cursor, "filetype")
            val columnIndexFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files")
            val columnIndexAttachmentType = CursorUtil.getColumnIndexOrThrow(cursor, "attachmentType")
            val columnIndexMimeType = CursorUtil.getColumnIndexOrThrow(cursor, "mimeType")
            val columnIndexFileUri = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri")
            val columnIndexSendingStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sendingStatus")
            val columnIndexText = CursorUtil.getColumnIndexOrThrow(cursor, "text")
            val columnIndexMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId")
            val columnIndexReadBy = CursorUtil.getColumnIndexOrThrow(cursor, "readBy")
            // Presized to the row count so adding every row never triggers a resize.
            val result = ArrayList<TeamChatInteractionEntity>(cursor.count)
            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()) {
                val _item: TeamChatInteractionEntity
                // Nullable text columns are guarded with isNull so an SQL NULL becomes a Kotlin
                // null instead of being read as a value.
                val _tmpId: String?
                if (cursor.isNull(columnIndexId)) {
                    _tmpId = null
                } else {
                    _tmpId = cursor.getString(columnIndexId)
                }
                val _tmpDirection: InteractionDirection?
                val _tmp: String?
                _tmp = cursor.getString(columnIndexDirection)
                // Matching is exact and case-sensitive: a NULL column yields null, "OUTGOING" maps
                // to OUTGOING, while "outgoing" or any other text throws and aborts the whole
                // list.
                _tmpDirection = when (_tmp) {
                    null -> null
                    "OUTGOING" -> InteractionDirection.OUTGOING
                    "INCOMING" -> InteractionDirection.INCOMING
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp")
                }
                val _tmpTeammateId: String?
                if (cursor.isNull(columnIndexTeammateId)) {
                    _tmpTeammateId = null
                } else {
                    _tmpTeammateId = cursor.getString(columnIndexTeammateId)
                }
                val _tmpStatus: MessageStatus?
                val _tmp_1: String?
                _tmp_1 = cursor.getString(columnIndexStatus)
                // Status is the one enum-like column delegated to the dao instead of matched
                // inline, so its accepted spellings are whatever that method defines.
                _tmpStatus = dao.convertStringToStatus(_tmp_1)
                val _tmpType: InteractionEntityType?
                val _tmp_2: String?
                _tmp_2 = cursor.getString(columnIndexType)
                // Seven stored names are accepted here, each mapping to the enum constant of the
                // same spelling; any other non-null text throws.
                _tmpType = when (_tmp_2) {
                    null -> null
                    "VOICE_MEMO" -> InteractionEntityType.VOICE_MEMO
                    "SENT_FILE" -> InteractionEntityType.SENT_FILE
                    "SENT_TEXT" -> InteractionEntityType.SENT_TEXT
                    "FILE" -> InteractionEntityType.FILE
                    "TASK" -> InteractionEntityType.TASK
                    "TEXT" -> InteractionEntityType.TEXT
                    "SENT_VOICE_MEMO" -> InteractionEntityType.SENT_VOICE_MEMO
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_2")
                }
                // Declared non-null, so no null check is made and the stored epoch milliseconds
                // are always handed to fromEpochMillis; a NULL cell is read by getLong as 0.
                val _tmpCreatedDt: LocalDateTime
                val _tmp_3: Long
                _tmp_3 = cursor.getLong(columnIndexCreatedDt)
                _tmpCreatedDt = fromEpochMillis(_tmp_3)
                val _tmpSenderAvatar: String?
                if (cursor.isNull(columnIndexSenderAvatar)) {
                    _tmpSenderAvatar = null
                } else {
                    _tmpSenderAvatar = cursor.getString(columnIndexSenderAvatar)
                }
                val _tmpSenderLastName: String?
                if (cursor.isNull(columnIndexSenderLastName)) {
                    _tmpSenderLastName = null
                } else {
                    _tmpSenderLastName = cursor.getString(columnIndexSenderLastName)
                }
                val _tmpSenderFirstName: String?
                if (cursor.isNull(columnIndexSenderFirstName)) {
                    _tmpSenderFirstName = null
                } else {
                    _tmpSenderFirstName = cursor.getString(columnIndexSenderFirstName)
                }
                val _tmpTaskTitle: String?
                if (cursor.isNull(columnIndexTaskTitle)) {
                    _tmpTaskTitle = null
                } else {
                    _tmpTaskTitle = cursor.getString(columnIndexTaskTitle)
                }
                // Read as a primitive Int with no isNull guard, so a row without a task has its
                // NULL cell read as 0.
                val _tmpTaskId: Int
                _tmpTaskId = cursor.getInt(columnIndexTaskId)
                val _tmpTaskStatus: TaskStatus?
                val _tmp_4: String?
                _tmp_4 = cursor.getString(columnIndexTaskStatus)
                // Task status names are mixed case, so "Done" matches but "DONE" throws.
                _tmpTaskStatus = when (_tmp_4) {
                    null -> null
                    "Archived" -> TaskStatus.Archived
                    "Done" -> TaskStatus.Done
                    "Open" -> TaskStatus.Open
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_4")
                }
                val _tmpFileUrl: String?
                if (cursor.isNull(columnIndexFileUrl)) {
                    _tmpFileUrl = null
                } else {
                    _tmpFileUrl = cursor.getString(columnIndexFileUrl)
                }
                val _tmpFilename: String?
                if (cursor.isNull(columnIndexFilename)) {
                    _tmpFilename = null
                } else {
                    _tmpFilename = cursor.getString(columnIndexFilename)
                }
                val _tmpFiletype: String?
                if (cursor.isNull(columnIndexFiletype)) {
                    _tmpFiletype = null
                } else {
                    _tmpFiletype = cursor.getString(columnIndexFiletype)
                }
                // Typed as non-null String, so this column is expected to hold text in every row
                // rather than NULL.
                val _tmp_5: String
                _tmp_5 = cursor.getString(columnIndexFiles)
                // The files column holds a JSON list parsed by the dao's Gson-based converter
                val _tmpFiles = dao.__fileListConverter.fromString(_tmp_5)
                val _tmpAttachmentType: AttachmentType?
                val _tmp_6: String?
                _tmp_6 = cursor.getString(columnIndexAttachmentType)
                // Same exact-name mapping as the other enums, limited to the three attachment
                // kinds listed.
                _tmpAttachmentType = when (_tmp_6) {
                    null -> null
                    "FILE" -> AttachmentType.FILE
                    "IMAGE" -> AttachmentType.IMAGE
                    "CAMERA" -> AttachmentType.CAMERA
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_6")
                }
                val _tmpMimeType: String?
                if (cursor.isNull(columnIndexMimeType)) {
                    _tmpMimeType = null
                } else {
                    _tmpMimeType = cursor.getString(columnIndexMimeType)
                }
                // The URI text is read without a null guard and its conversion to a Uri is left to
                // the dao's converters object.
                val _tmpFileUri: Uri
                val _tmp_7: String
                _tmp_7 = cursor.getString(columnIndexFileUri)
                _tmpFileUri = dao.__converters.saveStringToFileUri(_tmp_7)
                val _tmpSendingStatus: SendingStatus?
                val _tmp_8: String?
                _tmp_8 = cursor.getString(columnIndexSendingStatus)
                // A NULL sending status stays null; only the three listed names are accepted.
                _tmpSendingStatus = when (_tmp_8) {
                    null -> null
                    "SENDING" -> SendingStatus.SENDING
                    "SENT" -> SendingStatus.SENT
                    "ERROR" -> SendingStatus.ERROR
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_tmp_8")
                }
                val _tmpText: String?
                if (cursor.isNull(columnIndexText)) {
                    _tmpText = null
                } else {
                    _tmpText = cursor.getString(columnIndexText)
                }
                // Read as a primitive Long without an isNull check, so a NULL id comes back as 0.
                val _tmpMsgId: Long
                _tmpMsgId = cursor.getLong(columnIndexMsgId)
                // Unlike files, readBy is NULL-guarded first, and the possibly null string is
                // passed on to the list converter, which decides what a missing value becomes.
                val _tmpReadBy: List<String>?
                val _tmp_9: String?
                if (cursor.isNull(columnIndexReadBy)) {
                    _tmp_9 = null
                } else {
                    _tmp_9 = cursor.getString(columnIndexReadBy)
                }
                _tmpReadBy = dao.__listStringTypeConverter.toList(_tmp_9)
                // Arguments are positional and must follow the entity constructor's parameter
                // order; swapping two same-typed columns such as first and last name would compile
                // but store them in the wrong fields.
                _item = TeamChatInteractionEntity(_tmpId,_tmpDirection,_tmpTeammateId,_tmpStatus,_tmpType,_tmpCreatedDt,_tmpSenderAvatar,_tmpSenderLastName,_tmpSenderFirstName,_tmpTaskTitle,_tmpTaskId,_tmpTaskStatus,_tmpFileUrl,_tmpFilename,_tmpFiletype,_tmpFiles,_tmpAttachmentType,_tmpMimeType,_tmpFileUri,_tmpSendingStatus,_tmpText,_tmpMsgId,_tmpReadBy)
                result.add(_item)
            }
            // Returning inside use still closes the cursor before the list reaches the caller.
            return result
        }
    }

    // Releases the pooled query statement once this callable is collected
    fun finalize() {
        statement.release()
    }
}
