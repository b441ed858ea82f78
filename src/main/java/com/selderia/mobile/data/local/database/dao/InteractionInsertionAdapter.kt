/*
 * Binds an InteractionEntity into a 22-placeholder INSERT OR REPLACE statement on the interactions
 * table, which Room's EntityInsertionAdapter prepares once and reuses for each entity it writes.
 * Enum fields are written as their constant names through explicit when branches. Status text
 * comes from the owning InteractionDaoImpl's messageStatusToString, the three timestamps become
 * epoch milliseconds through its __dateConverter, and the commenter list becomes a Gson JSON
 * string. The placeholder index used in bind must match the column's position in createQuery.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.ChannelType
import com.google.gson.Gson
import com.selderia.mobile.data.local.database.DataBase
import app.interaction.Direction
import app.interaction.InteractionType
import app.chat.model.InteractionEntity

class InteractionInsertionAdapter(private val interactionDaoImpl: InteractionDaoImpl, database: DataBase) :
  EntityInsertionAdapter<InteractionEntity>(database) {
  /**
   * OR REPLACE means that when a row conflicts with an existing row on a unique constraint, SQLite
   * deletes the old row and inserts this one, so saving the same interaction again overwrites it
   * instead of failing.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `interactions` (`id`,`contactId`,`channelId`,`channelType`,`channelValue`,`userId`,`type`,`text_body`,`from`,`to`,`direction`,`status`,`date`,`createdDt`,`updatedDt`,`senderName`,`temporaryId`,`translationLanguage`,`messageTranslation`,`summarization`,`commentsCount`,`commentsUsers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"


  /**
   * Placeholders are 1-based, and index n binds the nth column named in createQuery; for example,
   * 8 is text_body and 22 is commentsUsers. Nullable values bind SQL NULL instead of a string.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: InteractionEntity) {
    if (entity.id == null) statement.bindNull(1) else statement.bindString(1, entity.id)
    if (entity.contactId == null) statement.bindNull(2) else statement.bindString(2,
        entity.contactId)
    if (entity.channelId == null) statement.bindNull(3) else statement.bindString(3,
        entity.channelId)
    val _tmpChannelType: ChannelType? = entity.channelType
    if (_tmpChannelType == null) {
      statement.bindNull(4)
    } else {
      // Stores the constant's name. Because of the else branch, a ChannelType constant with no
      // case here makes every insert of that value throw IllegalArgumentException.
      statement.bindString(4, when (_tmpChannelType) {
          ChannelType.PHONE -> "PHONE"
          ChannelType.FACEBOOK -> "FACEBOOK"
          ChannelType.CHAT -> "CHAT"
          ChannelType.EMAIL -> "EMAIL"
          ChannelType.YOBI -> "YOBI"
          ChannelType.TWITTER -> "TWITTER"
          ChannelType.ZOOM -> "ZOOM"
          ChannelType.INSTAGRAM -> "INSTAGRAM"
          ChannelType.VIBER -> "VIBER"
          ChannelType.CHAT_WIDGET -> "CHAT_WIDGET"
          ChannelType.WHATSAPP -> "WHATSAPP"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpChannelType)
      })
    }
    if (entity.channelValue == null) statement.bindNull(5) else statement.bindString(5,
        entity.channelValue)
    if (entity.userId == null) statement.bindNull(6) else statement.bindString(6, entity.userId)
    val _tmpType: InteractionType? = entity.type
    if (_tmpType == null) {
      statement.bindNull(7)
    } else {
      // Uses the same name-for-constant mapping as channelType, so an InteractionType without a
      // case here also throws.
      statement.bindString(7, when (_tmpType) {
          InteractionType.VOICE -> "VOICE"
          InteractionType.WEB_CALL -> "WEB_CALL"
          InteractionType.MESSAGE -> "MESSAGE"
          InteractionType.TASK -> "TASK"
          InteractionType.NOTE -> "NOTE"
          InteractionType.EMAIL -> "EMAIL"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpType)
      })
    }
    if (entity.textBody == null) statement.bindNull(8) else statement.bindString(8, entity.textBody)
    if (entity.from == null) statement.bindNull(9) else statement.bindString(9, entity.from)
    if (entity.to == null) statement.bindNull(10) else statement.bindString(10, entity.to)
    val _tmpDirection: Direction? = entity.direction
    if (_tmpDirection == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, when (_tmpDirection) {
          Direction.INBOUND -> "INBOUND"
          Direction.OUTBOUND -> "OUTBOUND"
          else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _tmpDirection)
      })
    }
    // The stored text is whatever messageStatusToString returns. The reading callables decode it
    // with toMessageStatus, so the two must stay paired.
    if (entity.status == null) statement.bindNull(12) else statement.bindString(12,
        interactionDaoImpl.messageStatusToString(entity.status))
    // date, createdDt and updatedDt are bound as longs with no null branch, so every row gets a
    // numeric value for all three.
    statement.bindLong(13, interactionDaoImpl.__dateConverter.toEpochMillis(entity.date))
    statement.bindLong(14, interactionDaoImpl.__dateConverter.toEpochMillis(entity.createdDt))
    statement.bindLong(15, interactionDaoImpl.__dateConverter.toEpochMillis(entity.updatedDt))
    if (entity.senderName == null) statement.bindNull(16) else statement.bindString(16, entity.senderName)
    // temporaryId is bound as a plain long with no null check, and the readers likewise take it
    // with getLong.
    statement.bindLong(17, entity.temporaryId)
    if (entity.translationLanguage == null) statement.bindNull(18) else statement.bindString(18,entity.translationLanguage)
    if (entity.messageTranslation == null) statement.bindNull(19) else statement.bindString(19,entity.messageTranslation)
    if (entity.summarization == null) statement.bindNull(20) else statement.bindString(20, entity.summarization)
    if (entity.commentsCount == null) {
      statement.bindNull(21)
    } else {
      // The Int count is widened to Long because bindLong is the only integer binder. A null count
      // stays SQL NULL rather than becoming 0.
      statement.bindLong(21, entity.commentsCount.toLong())
    }

    // A new Gson serializes the list on each bind. Gson turns a null list into the text "null", so
    // column 22 always receives a string and never SQL NULL.
    val texts = Gson().toJson(entity.commentsUsers)
    statement.bindString(22, texts)

  }
}
