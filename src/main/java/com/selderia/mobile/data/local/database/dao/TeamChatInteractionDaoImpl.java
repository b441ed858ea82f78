/*
 * Room data access for team chat interactions: the constructor wires an insertion adapter, a
 * deletion adapter and three shared statements to one database, and each write method wraps its
 * work in a Callable that CoroutinesRoom.execute runs inside a transaction while the caller
 * suspends. Status values cross the SQLite boundary as their constant names through the two static
 * converters. The static accessors expose the private fields to the helper classes. Reads return a
 * Flow of one page of a teammate's interactions, newest first, which Room re-emits when the
 * teamchat_interactions table changes.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;
import converters.ChatFileConverter;
import converters.ListStringTypeConverter;
import app.chat.model.TeamChatInteractionEntity;
import app.chat.MessageStatus;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamChatInteractionDaoImpl implements InteractionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamChatInteractionEntity> __insertionAdapterOfTeamChatInteractionEntity;

  private final EntityDeletionOrUpdateAdapter<TeamChatInteractionEntity> __deletionAdapterOfTeamChatInteractionEntity;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  // Field initializers run before the constructor body, so these converters already exist when the
  // adapters and statements below are handed this.
  private final DateTimeConverter __localDateTimeConverter = new DateTimeConverter();

  private final ChatFileConverter __chatFileConverter = new ChatFileConverter();

  private final ListStringTypeConverter __listStringTypeConverter = new ListStringTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TeamChatInteractionDaoImpl(DataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamChatInteractionEntity = new TeamChatInteractionInsertionAdapter(this, __db);
    this.__deletionAdapterOfTeamChatInteractionEntity =new TeamchatInteractionDeletionAdapter(this, __db);
    this.__preparedStmtOfUpdateStatus = new UpdateTeamchatInteractionStatusStatement(this, __db);
    this.__preparedStmtOfDeleteByMsgId = new DeleteTeamchatInteractionsByMsgIdStatement(this, __db);
    this.__preparedStmtOfDeleteAll = new DeleteAllTeamchatInteractionsStatement(this, __db);
  }

  // Accessors used by the separate adapter, statement and callable classes.
  public static ChatFileConverter getChatFileConverter(TeamChatInteractionDaoImpl dao) {
    return dao.__chatFileConverter;
  }

  public static RoomDatabase getDb(TeamChatInteractionDaoImpl dao) {
    return dao.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(TeamChatInteractionDaoImpl dao) {
    return dao.__insertionAdapterOfTeamChatInteractionEntity;
  }

  public static ListStringTypeConverter getListStringTypeConverter(TeamChatInteractionDaoImpl dao) {
    return dao.__listStringTypeConverter;
  }

  public static DateTimeConverter getLocalDateTimeConverter(TeamChatInteractionDaoImpl dao) {
    return dao.__localDateTimeConverter;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(TeamChatInteractionDaoImpl dao) {
    return dao.__preparedStmtOfDeleteAll;
  }

  public static SharedSQLiteStatement getDeleteByMsgIdStatement(TeamChatInteractionDaoImpl dao) {
    return dao.__preparedStmtOfDeleteByMsgId;
  }

  public static SharedSQLiteStatement getUpdateStatusStatement(TeamChatInteractionDaoImpl dao) {
    return dao.__preparedStmtOfUpdateStatus;
  }

  // Maps each status to its constant's exact name, e.g. SENT to "SENT", so the text matches what
  // __convertStringToStatus accepts; a null status becomes null, which callers bind as SQL NULL,
  // and a constant missing from the switch throws IllegalArgumentException.
  public static String __convertStatusToString(TeamChatInteractionDaoImpl dao, MessageStatus status) {
    String value;
    if (status == null) {
      value = null;
    } else {
      switch (status) {
        case READ:
          value = "READ";
          break;
        case SENDING:
          value = "SENDING";
          break;
        case FAILED:
          value = "FAILED";
          break;
        case SENT:
          value = "SENT";
          break;
        case UNREAD:
          value = "UNREAD";
          break;
        case RINGING:
          value = "RINGING";
          break;
        case RECEIVED:
          value = "RECEIVED";
          break;
        case UNDELIVERED:
          value = "UNDELIVERED";
          break;
        case DELETED:
          value = "DELETED";
          break;
        case OTHER:
          value = "OTHER";
          break;
        default:
          throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
      }
    }
    return value;
  }

  // Inverse of __convertStatusToString: a stored "READ" comes back as MessageStatus.READ and null
  // stays null, but any other text, including other casing such as "read", throws
  // IllegalArgumentException rather than mapping to OTHER.
  public static MessageStatus __convertStringToStatus(TeamChatInteractionDaoImpl dao, String value) {
    MessageStatus status;
    if (value == null) {
      status = null;
    } else {
      switch (value) {
        case "DELETED":
          status = MessageStatus.DELETED;
          break;
        case "UNREAD":
          status = MessageStatus.UNREAD;
          break;
        case "SENDING":
          status = MessageStatus.SENDING;
          break;
        case "RECEIVED":
          status = MessageStatus.RECEIVED;
          break;
        case "READ":
          status = MessageStatus.READ;
          break;
        case "SENT":
          status = MessageStatus.SENT;
          break;
        case "OTHER":
          status = MessageStatus.OTHER;
          break;
        case "RINGING":
          status = MessageStatus.RINGING;
          break;
        case "UNDELIVERED":
          status = MessageStatus.UNDELIVERED;
          break;
        case "FAILED":
          status = MessageStatus.FAILED;
          break;
        default:
          throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
      }
    }
    return status;
  }

  @Override
  public final Object deleteAll(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The true flag makes Room run the callable inside a transaction; the call suspends until the
    // work finishes and then resumes with Unit.
    return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteAllCallable2(this), continuation);
  }

  @Override
  public final Object updateAll(List<TeamChatInteractionEntity> interactions,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      public kotlin.Unit call() throws Exception {
        // All entities are inserted in one explicit transaction, so either the whole list is
        // written or, if an insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls every row back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamChatInteractionEntity.insert(interactions);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object update(final TeamChatInteractionEntity interaction,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      public kotlin.Unit call() throws Exception {
        // Same pattern as updateAll for a single entity; what happens to an existing row with the
        // same key depends on the insertion adapter's SQL, not on this method.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTeamChatInteractionEntity.insert(interaction);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public final Object deleteOlderThan(long timestamp, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new DeleteByMsgIdCallable(this, timestamp), continuation);
  }

  @Override
  public final Object updateStatus(final String id, final MessageStatus status,
      kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The shared statement must be released after use, which the finally block below does, so
        // the next updateStatus call can reuse it; binding happens before the transaction opens.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        final String _tmp;
        // Placeholder 1 gets the status name, e.g. FAILED binds "FAILED", and placeholder 2 gets
        // the id; a null status or null id binds SQL NULL instead of throwing.
        _tmp = __convertStatusToString(TeamChatInteractionDaoImpl.this, status);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          // If the update throws, success is never marked, so endTransaction rolls back, and the
          // statement is still released afterwards.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateStatus.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public final kotlinx.coroutines.flow.Flow getInteractionsPage(final int page, final int pageSize,
      final String teammateId) {
    // Pages are 1-based: with page 3 and pageSize 20 the offset is (3 - 1) * 20 = 40, so rows 41
    // to 60 of the teammate's newest-first list come back, and page 1 starts at offset 0.
    final String _sql = "SELECT * FROM teamchat_interactions WHERE teammateId=? ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
    // Four placeholders are bound: teammateId, the limit, then page and pageSize for the offset
    // expression; pageSize is bound twice because each ? takes its own value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (teammateId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teammateId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    _argIndex = 4;
    _statement.bindLong(_argIndex, pageSize);
    // false runs the query outside a transaction; listing the table lets Room re-run the statement
    // and emit a fresh page whenever teamchat_interactions is written.
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[] {"teamchat_interactions"}, new MessageListCallable(this, _statement));
  }
}
