/*
 * Gives Kotlin helpers of TeamChatInteractionDaoImpl access to its database and converters by
 * passing the DAO to its static accessors, and adds the binding and reading pieces those helpers
 * need. The bind extensions map null to SQL NULL and Int to Long. The row factory rejects null
 * required columns with an IllegalStateException that names the column. It also turns a null
 * readBy into an empty list, and passes files, fileUri and the dates through as already converted.
 */
package com.selderia.mobile.data.local.database.dao

import android.net.Uri
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.model.InteractionEntityType
import app.chat.model.TeamChatInteractionEntity
import app.chat2.AttachmentType
import app.chat2.SendingStatus
import app.chat2.TeamChatFile
import com.selderia.mobile.data.local.database.DateTimeConverter
import converters.ChatFileConverter
import converters.ListStringTypeConverter
import models.TaskStatus
import java.time.LocalDateTime

// TeamChatInteractionDaoImpl's members as its Kotlin helpers (list callable, insertion adapter) reach them.

val TeamChatInteractionDaoImpl.__db: RoomDatabase get() = TeamChatInteractionDaoImpl.getDb(this)

val TeamChatInteractionDaoImpl.__dateTimeConverter: DateTimeConverter
    get() = TeamChatInteractionDaoImpl.getLocalDateTimeConverter(this)

val TeamChatInteractionDaoImpl.__fileListConverter: ChatFileConverter
    get() = TeamChatInteractionDaoImpl.getChatFileConverter(this)

val TeamChatInteractionDaoImpl.__listStringTypeConverter: ListStringTypeConverter
    get() = TeamChatInteractionDaoImpl.getListStringTypeConverter(this)

/** The stored fileUri text <-> Uri ("" or a missing text is Uri.EMPTY). */
object FileUriConverter {
    // A stored empty string or SQL NULL both read back as Uri.EMPTY, so the entity's fileUri is
    // never null; any other text is handed to Uri.parse.
    fun saveStringToFileUri(value: String?): Uri = if (value.isNullOrEmpty()) Uri.EMPTY else Uri.parse(value)
}

/**
 * Every DAO gets the same singleton, which holds no state.
 */
val TeamChatInteractionDaoImpl.__converters: FileUriConverter get() = FileUriConverter

/**
 * The nullable result reaches TeamChatInteractionEntity, which rejects a null status.
 */
fun TeamChatInteractionDaoImpl.convertStringToStatus(value: String?): MessageStatus? =
    TeamChatInteractionDaoImpl.__convertStringToStatus(this, value)

/**
 * A null from the converter throws IllegalStateException here, so a write fails instead of binding
 * a missing status.
 */
fun TeamChatInteractionDaoImpl.__Status_enumToString(status: MessageStatus?): String =
    checkNotNull(TeamChatInteractionDaoImpl.__convertStatusToString(this, status)) { "no status to store" }

/** Binds a nullable text: SQL NULL for null. */
fun SupportSQLiteStatement.bindString(index: Int, value: String?) {
    // Inside this branch, value is smart-cast to String, so the call resolves to the statement's
    // own member bindString and not back to this extension. A member always wins over an extension
    // with the same signature.
    if (value == null) bindNull(index) else bindString(index, value)
}

/** Binds an Int column value. */
fun SupportSQLiteStatement.bindLong(index: Int, value: Int) = bindLong(index, value.toLong())

/**
 * A teamchat_interactions row as read from its cursor: columns the table declares NOT NULL must be
 * present (a null there means a corrupt row and fails the read).
 */
fun TeamChatInteractionEntity(
    id: String?,
    direction: InteractionDirection?,
    teammateId: String?,
    status: MessageStatus?,
    type: InteractionEntityType?,
    createdDt: LocalDateTime,
    senderAvatar: String?,
    senderLastName: String?,
    senderFirstName: String?,
    taskTitle: String?,
    taskId: Int,
    taskStatus: TaskStatus?,
    fileUrl: String?,
    filename: String?,
    filetype: String?,
    files: List<TeamChatFile>,
    attachmentType: AttachmentType?,
    mimeType: String?,
    fileUri: Uri,
    sendingStatus: SendingStatus?,
    text: String?,
    msgId: Long,
    readBy: List<String>?,
) = TeamChatInteractionEntity(
    checkNotNull(id) { "teamchat_interactions.id is null" },
    checkNotNull(direction) { "teamchat_interactions.direction is null" },
    checkNotNull(teammateId) { "teamchat_interactions.teammateId is null" },
    checkNotNull(status) { "teamchat_interactions.status is null" },
    checkNotNull(type) { "teamchat_interactions.type is null" },
    createdDt,
    senderAvatar,
    senderLastName,
    senderFirstName,
    checkNotNull(taskTitle) { "teamchat_interactions.taskTitle is null" },
    taskId,
    checkNotNull(taskStatus) { "teamchat_interactions.taskStatus is null" },
    checkNotNull(fileUrl) { "teamchat_interactions.fileUrl is null" },
    checkNotNull(filename) { "teamchat_interactions.filename is null" },
    checkNotNull(filetype) { "teamchat_interactions.filetype is null" },
    files,
    checkNotNull(attachmentType) { "teamchat_interactions.attachmentType is null" },
    checkNotNull(mimeType) { "teamchat_interactions.mimeType is null" },
    fileUri,
    checkNotNull(sendingStatus) { "teamchat_interactions.sendingStatus is null" },
    checkNotNull(text) { "teamchat_interactions.text is null" },
    msgId,
    readBy.orEmpty(),
)
