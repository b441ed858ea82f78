/*
 * Performs the same row-by-row mapping as InteractionsCursorCallable. It executes a prepared Room
 * query on the DAO's database and rebuilds an InteractionEntity from each row, decoding enum
 * names, status text, epoch-millisecond timestamps and the commentsUsers JSON. Conversions that
 * the insertion adapter applies on write are undone here through the shared InteractionDaoImpl
 * converters. The cursor is closed by use when mapping ends or throws, while the pooled query is
 * released only from finalize.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.RoomSQLiteQuery
import com.selderia.mobile.data.local.database.dao.CursorUtil
import app.model.ChannelType
import app.chat.MessageStatus
import com.google.gson.Gson
import converters.InteractionUsersTypeToken
import app.ixletia.IxleTiaUserDto
import app.interaction.Direction
import app.interaction.InteractionType
import app.chat.model.InteractionEntity
import java.util.concurrent.Callable

class InteractionsCursorCopyCallable(
    private val interactionDaoImpl: InteractionDaoImpl,
    private val statement: RoomSQLiteQuery 
) : Callable<List<InteractionEntity>> {
    
    override fun call(): List<InteractionEntity> {
        // The query runs synchronously inside call, so the caller's thread waits for the full
        // result list.
        val cursor = interactionDaoImpl.__db.query(statement)
        return cursor.use { cursor ->
            val id: Int = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val contactId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "contactId")
            val channelId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "channelId")
            val channelType: Int = CursorUtil.getColumnIndexOrThrow(cursor, "channelType")
            val channelValue: Int = CursorUtil.getColumnIndexOrThrow(cursor, "channelValue")
            val userId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            val type: Int = CursorUtil.getColumnIndexOrThrow(cursor, "type")
            val textBody: Int = CursorUtil.getColumnIndexOrThrow(cursor, "text_body")
            val from: Int = CursorUtil.getColumnIndexOrThrow(cursor, "from")
            val to: Int = CursorUtil.getColumnIndexOrThrow(cursor, "to")
            val direction: Int = CursorUtil.getColumnIndexOrThrow(cursor, "direction")
            val status: Int = CursorUtil.getColumnIndexOrThrow(cursor, "status")
            val date: Int = CursorUtil.getColumnIndexOrThrow(cursor, "date")
            val createdDt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt")
            val updatedDt: Int = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDt")
            val senderName: Int = CursorUtil.getColumnIndexOrThrow(cursor, "senderName")
            val temporaryId: Int = CursorUtil.getColumnIndexOrThrow(cursor, "temporaryId")
            val translationLanguage: Int = CursorUtil.getColumnIndexOrThrow(cursor, "translationLanguage")
            val messageTranslation: Int = CursorUtil.getColumnIndexOrThrow(cursor, "messageTranslation")
            val summarization: Int = CursorUtil.getColumnIndexOrThrow(cursor, "summarization")
            val commentsCount: Int = CursorUtil.getColumnIndexOrThrow(cursor, "commentsCount")
            val commentsUsers: Int = CursorUtil.getColumnIndexOrThrow(cursor, "commentsUsers")
            // The capacity comes from getCount, so the list does not grow while rows are added.
            // With no matching rows, call returns an empty list.
            val _result: MutableList<InteractionEntity> =
                ArrayList<InteractionEntity>(cursor.getCount())
            // Iteration starts before the first row and ends when moveToNext returns false, so
            // each row is mapped exactly once.
            while (cursor.moveToNext()) {
                val _item: InteractionEntity
                val _tmpId: String?
                if (cursor.isNull(id)) {
                    _tmpId = null
                } else {
                    _tmpId = cursor.getString(id)
                }
                val _tmpContactId: String?
                if (cursor.isNull(contactId)) {
                    _tmpContactId = null
                } else {
                    _tmpContactId = cursor.getString(contactId)
                }
                val _tmpChannelId: String?
                if (cursor.isNull(channelId)) {
                    _tmpChannelId = null
                } else {
                    _tmpChannelId = cursor.getString(channelId)
                }
                val _tmpChannelType: ChannelType?
                _tmpChannelType = interactionDaoImpl.toChannelType(cursor.getString(channelType))
                val _tmpChannelValue: String?
                if (cursor.isNull(channelValue)) {
                    _tmpChannelValue = null
                } else {
                    _tmpChannelValue = cursor.getString(channelValue)
                }
                val _tmpUserId: String?
                if (cursor.isNull(userId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = cursor.getString(userId)
                }
                val _tmpType: InteractionType?
                _tmpType = interactionDaoImpl.toMessageType(cursor.getString(type))
                val _tmpTextBody: String?
                if (cursor.isNull(textBody)) {
                    _tmpTextBody = null
                } else {
                    _tmpTextBody = cursor.getString(textBody)
                }
                val _tmpFrom: String?
                if (cursor.isNull(from)) {
                    _tmpFrom = null
                } else {
                    _tmpFrom = cursor.getString(from)
                }
                val _tmpTo: String?
                if (cursor.isNull(to)) {
                    _tmpTo = null
                } else {
                    _tmpTo = cursor.getString(to)
                }
                val _tmpDirection: Direction?
                val _tmp: String?
                _tmp = cursor.getString(direction)
                // Decoding is case-sensitive and only INBOUND or OUTBOUND are accepted. Any other
                // non-null text throws IllegalArgumentException and stops the mapping of all
                // remaining rows.
                _tmpDirection = when(_tmp) {
                    null -> null
                    "INBOUND" -> Direction.INBOUND
                    "OUTBOUND" -> Direction.OUTBOUND
                    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _tmp)
                }
                val _tmpStatus: MessageStatus?
                _tmpStatus = interactionDaoImpl.toMessageStatus(cursor.getString(status))
                // Timestamps come back as longs and are passed through fromEpochMillis. For
                // example, a stored 0 is handed to the converter as epoch millisecond 0.
                val _tmp_1: Long = cursor.getLong(date)
                val _tmpDate = interactionDaoImpl.__dateConverter.fromEpochMillis(_tmp_1)
                val _tmp_2: Long = cursor.getLong(createdDt)
                val _tmpCreatedDt = interactionDaoImpl.__dateConverter.fromEpochMillis(_tmp_2)
                val _tmp_3: Long = cursor.getLong(updatedDt)
                val _tmpUpdatedDt = interactionDaoImpl.__dateConverter.fromEpochMillis(_tmp_3)
                val _tmpSenderName: String?
                if (cursor.isNull(senderName)) {
                    _tmpSenderName = null
                } else {
                    _tmpSenderName = cursor.getString(senderName)
                }
                val _tmpTemporaryId: Long
                // temporaryId is always read as a number, since insertion never writes NULL for
                // it.
                _tmpTemporaryId = cursor.getLong(temporaryId)
                val _tmpTranslationLanguage: String?
                if (cursor.isNull(translationLanguage)) {
                    _tmpTranslationLanguage = null
                } else {
                    _tmpTranslationLanguage = cursor.getString(translationLanguage)
                }
                val _tmpMessageTranslation: String?
                if (cursor.isNull(messageTranslation)) {
                    _tmpMessageTranslation = null
                } else {
                    _tmpMessageTranslation = cursor.getString(messageTranslation)
                }
                val _tmpSummarization: String?
                if (cursor.isNull(summarization)) {
                    _tmpSummarization = null
                } else {
                    _tmpSummarization = cursor.getString(summarization)
                }
                val _tmpCommentsCount: Int?
                if (cursor.isNull(commentsCount)) {
                    _tmpCommentsCount = null
                } else {
                    _tmpCommentsCount = cursor.getInt(commentsCount)
                }
                val _tmpCommentsUsers: List<IxleTiaUserDto>?
                val _tmp_4: String?
                _tmp_4 = cursor.getString(commentsUsers)
                // A fresh type token and Gson are built for every row; the token keeps the element
                // type IxleTiaUserDto at runtime.
                val _type: java.lang.reflect.Type = InteractionUsersTypeToken().getType()
                // A NULL column or the stored text "null" both parse to null, which is how a null
                // commenter list survives the round trip.
                _tmpCommentsUsers = Gson().fromJson<List<IxleTiaUserDto>>(_tmp_4, _type)
                // Values go to the constructor in declaration order. Reordering these Strings
                // would compile but silently swap fields.
                _item = InteractionEntity(_tmpId,_tmpContactId,_tmpChannelId,_tmpChannelType,_tmpChannelValue,_tmpUserId,_tmpType,_tmpTextBody,_tmpFrom,_tmpTo,_tmpDirection,_tmpStatus,_tmpDate,_tmpCreatedDt,_tmpUpdatedDt,_tmpSenderName,_tmpTemporaryId,_tmpTranslationLanguage,_tmpMessageTranslation,_tmpSummarization,_tmpCommentsCount,_tmpCommentsUsers)
                _result.add(_item)
            }
            // The list becomes the value of use and is returned once the cursor has been closed.
            _result
        }
    }

    // Hands the pooled query back once this callable is garbage collected.
    fun finalize() {
        // The query stays held by this callable until collection, so repeated calls run the same
        // bound statement.
        statement.release()
    }
}
