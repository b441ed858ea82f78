/*
 * Implements the interaction message store over Room. Writes run as transactional calls through
 * CoroutinesRoom.execute and suspend until done, while reads return flows from
 * CoroutinesRoom.createFlow that re-query whenever the interactions table changes. Bulk inserts,
 * status updates, delete-all and cursor reading are handed to helper objects created with this
 * dao, and the static getters let other classes in the package reach its private fields. The enum
 * converters map between stored text and MessageStatus, ChannelType and InteractionType; null
 * passes through as null and any unmatched value raises IllegalArgumentException.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;

import converters.InteractionUsersConverter;

import app.chat.model.InteractionEntity;
import app.chat.MessageStatus;
import app.model.ChannelType;
import app.interaction.InteractionType;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InteractionDaoImpl implements MessageDao2 {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<InteractionEntity> __insertionAdapterOfInteractionEntity;

  private final EntityDeletionOrUpdateAdapter<InteractionEntity> __deletionAdapterOfInteractionEntity;

  // One converter instance per dao, handed out through getLocalDateTimeConverter.
  private final DateTimeConverter __localDateTimeConverter = new DateTimeConverter();

  // Handed out through getUserDtoTypeConverter; no method in this class calls it directly.
  private final InteractionUsersConverter __userDtoTypeConverter = new InteractionUsersConverter();

  // These three shared statements are compiled once per dao and reused, so every user must acquire
  // one and release it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Each helper object receives this dao and the database, so every dao owns its own set of
  // adapters and prepared statements.
  public InteractionDaoImpl(@NonNull final DataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInteractionEntity = new InteractionInsertionAdapter(this, __db);
    this.__deletionAdapterOfInteractionEntity = new InteractionDeletionAdapter(this, __db);
    this.__preparedStmtOfUpdateStatus = new UpdateStatusStatement(this, __db);
    this.__preparedStmtOfDeleteByMsgId = new DeleteInteractionByTemporaryIdStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new DeleteAllInteractionsStatement(this, __db);
  }

  // Static accessors that give other classes in the package the private fields; getDatabase
  // further down returns the same object as getDb.
  public static RoomDatabase getDb(final InteractionDaoImpl dao) {
    return dao.__db;
  }

  public static EntityDeletionOrUpdateAdapter getDeletionAdapter(final InteractionDaoImpl dao) {
    return dao.__deletionAdapterOfInteractionEntity;
  }

  public static EntityInsertionAdapter getInsertionAdapter(final InteractionDaoImpl dao) {
    return dao.__insertionAdapterOfInteractionEntity;
  }

  public static DateTimeConverter getLocalDateTimeConverter(final InteractionDaoImpl dao) {
    return dao.__localDateTimeConverter;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(final InteractionDaoImpl dao) {
    return dao.__preparedStmtOfDeleteAll;
  }

  public static SharedSQLiteStatement getUpdateStatusStatement(final InteractionDaoImpl dao) {
    return dao.__preparedStmtOfUpdateStatus;
  }

  public static InteractionUsersConverter getUserDtoTypeConverter(final InteractionDaoImpl dao) {
    return dao.__userDtoTypeConverter;
  }

  // The stored text must match a constant name exactly, so "SENT" yields MessageStatus.SENT, while
  // "sent" or an empty string falls to the default and throws.
  @Nullable
  public static MessageStatus toMessageStatus(final InteractionDaoImpl dao, @Nullable final String _value) {
    final MessageStatus _tmpResult;
    if (_value == null) {
      _tmpResult = null;
    } else {
      switch (_value) {
        case "RINGING": {
          _tmpResult = MessageStatus.RINGING;
          break;
        }
        case "SENDING": {
          _tmpResult = MessageStatus.SENDING;
          break;
        }
        case "SENT": {
          _tmpResult = MessageStatus.SENT;
          break;
        }
        case "RECEIVED": {
          _tmpResult = MessageStatus.RECEIVED;
          break;
        }
        case "FAILED": {
          _tmpResult = MessageStatus.FAILED;
          break;
        }
        case "READ": {
          _tmpResult = MessageStatus.READ;
          break;
        }
        case "UNDELIVERED": {
          _tmpResult = MessageStatus.UNDELIVERED;
          break;
        }
        case "UNREAD": {
          _tmpResult = MessageStatus.UNREAD;
          break;
        }
        case "DELETED": {
          _tmpResult = MessageStatus.DELETED;
          break;
        }
        case "OTHER": {
          _tmpResult = MessageStatus.OTHER;
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
    return _tmpResult;
  }

  // Writes the constant's name as text, the inverse of toMessageStatus; a new MessageStatus
  // constant needs a case here and there, or this switch falls to the default and throws.
  @Nullable
  public static String messageStatusToString(final InteractionDaoImpl dao, @Nullable final MessageStatus _value) {
    final String _tmpResult;
    if (_value == null) {
      _tmpResult = null;
    } else {
      switch (_value) {
        case RINGING: {
          _tmpResult = "RINGING";
          break;
        }
        case SENDING: {
          _tmpResult = "SENDING";
          break;
        }
        case SENT: {
          _tmpResult = "SENT";
          break;
        }
        case RECEIVED: {
          _tmpResult = "RECEIVED";
          break;
        }
        case FAILED: {
          _tmpResult = "FAILED";
          break;
        }
        case READ: {
          _tmpResult = "READ";
          break;
        }
        case UNDELIVERED: {
          _tmpResult = "UNDELIVERED";
          break;
        }
        case UNREAD: {
          _tmpResult = "UNREAD";
          break;
        }
        case DELETED: {
          _tmpResult = "DELETED";
          break;
        }
        case OTHER: {
          _tmpResult = "OTHER";
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
      }
    }
    return _tmpResult;
  }

  // Same pattern for ChannelType: the switch is case-sensitive, null stays null, and text with no
  // matching case, such as "SMS", throws IllegalArgumentException.
  @Nullable
  public static ChannelType toChannelType(final InteractionDaoImpl dao, @Nullable final String _value) {
    final ChannelType _tmpResult;
    if (_value == null) {
      _tmpResult = null;
    } else {
      switch (_value) {
        case "WHATSAPP": {
          _tmpResult = ChannelType.WHATSAPP;
          break;
        }
        case "EMAIL": {
          _tmpResult = ChannelType.EMAIL;
          break;
        }
        case "CHAT": {
          _tmpResult = ChannelType.CHAT;
          break;
        }
        case "PHONE": {
          _tmpResult = ChannelType.PHONE;
          break;
        }
        case "YOBI": {
          _tmpResult = ChannelType.YOBI;
          break;
        }
        case "ZOOM": {
          _tmpResult = ChannelType.ZOOM;
          break;
        }
        case "INSTAGRAM": {
          _tmpResult = ChannelType.INSTAGRAM;
          break;
        }
        case "FACEBOOK": {
          _tmpResult = ChannelType.FACEBOOK;
          break;
        }
        case "VIBER": {
          _tmpResult = ChannelType.VIBER;
          break;
        }
        case "CHAT_WIDGET": {
          _tmpResult = ChannelType.CHAT_WIDGET;
          break;
        }
        case "TWITTER": {
          _tmpResult = ChannelType.TWITTER;
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
    return _tmpResult;
  }

  // Maps stored text to InteractionType; "EMAIL" is accepted both here and in toChannelType, but
  // each yields a constant of its own enum.
  @Nullable
  public static InteractionType toMessageType(final InteractionDaoImpl dao, @Nullable final String _value) {
    final InteractionType _tmpResult;
    if (_value == null) {
      _tmpResult = null;
    } else {
      switch (_value) {
        case "NOTE": {
          _tmpResult = InteractionType.NOTE;
          break;
        }
        case "EMAIL": {
          _tmpResult = InteractionType.EMAIL;
          break;
        }
        case "WEB_CALL": {
          _tmpResult = InteractionType.WEB_CALL;
          break;
        }
        case "TASK": {
          _tmpResult = InteractionType.TASK;
          break;
        }
        case "MESSAGE": {
          _tmpResult = InteractionType.MESSAGE;
          break;
        }
        case "VOICE": {
          _tmpResult = InteractionType.VOICE;
          break;
        }
        default: {
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
      }
    }
    return _tmpResult;
  }

  @Override
  public Object deleteAllMessages(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The true flag asks Room to run DeleteAllTransaction in a transaction; the call suspends
    // until it finishes.
    return androidx.room.CoroutinesRoom
        .execute(__db, true, new DeleteAllTransaction(this), $completion);
  }

  @Override
  public Object insertMessages(final List<InteractionEntity> interactions,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The work is delegated to InsertInteractionsCallable; the conflict rule is set in
    // InteractionInsertionAdapter.
    return androidx.room.CoroutinesRoom
        .execute(__db, true, new InsertInteractionsCallable(this, interactions), $completion);
  }

  @Override
  public Object deleteMessages(final List<InteractionEntity> interactions,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The given rows are removed by id through the deletion adapter.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // handleMultiple deletes each entity in turn inside this one transaction, so an exception
        // on any of them leaves setTransactionSuccessful unreached and endTransaction undoes the
        // whole batch.
        __db.beginTransaction();
        try {
          __deletionAdapterOfInteractionEntity.handleMultiple(interactions);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeMessagesPage(final int page, final int limit, final String contactId) {
    // Pages are 1-based: page 3 with limit 20 gives LIMIT 20 OFFSET (3 - 1)*20 = 40, i.e. rows 41
    // to 60, newest first; page 1 starts at offset 0.
    final String _sql = "SELECT * FROM interactions WHERE contactId=? ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null contactId binds NULL, and contactId = NULL is never true in SQL, so the query then
    // returns no rows.
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // limit is bound twice, at placeholders 2 and 4, because the SQL uses it both as the page size
    // and inside the offset product.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // The flow re-runs InteractionsCursorCallable each time the interactions table is invalidated;
    // the false flag means the read is not wrapped in a transaction.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"interactions"}, new InteractionsCursorCallable(this, _statement));
  }

  @Override
  public Object insertMessage(final InteractionEntity interaction,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // The insertion adapter's conflict rule decides what happens to a duplicate; a thrown
        // insert leaves the transaction unmarked, so it rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfInteractionEntity.insert(interaction);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStatusBy(final String id, final MessageStatus messageStatus,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion){
    // The callable takes the status before the id, the reverse of this method's parameter order.
    return androidx.room.CoroutinesRoom.execute(__db, true, new UpdateInteractionStatusCallable(this, messageStatus, id), $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeMessagesRange(final int page, final int limit, final String channelId) {
    // Same paging arithmetic and binding as observeMessagesPage, but filtered by channelId and
    // mapped by InteractionsCursorCopyCallable; a null channelId likewise matches no row.
    final String _sql = "SELECT * FROM interactions WHERE channelId=? ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"interactions"}, new InteractionsCursorCopyCallable(this, _statement));
  }

  /** The database, under the name the helper callables use. */
  public static RoomDatabase getDatabase(final InteractionDaoImpl dao) {
    return getDb(dao);
  }
}
