/*
 * Implements ChannelDao for the inboxes table on a Room database: inserting a list of channels,
 * observing all channels as a Flow, and deleting them all. The DAO owns one insertion adapter, one
 * shared delete statement and one DateTimeConverter. It exposes them through static getters so the
 * helper classes in this package, ActiveChannelInboxInsertAdapter and InboxListQueryCallable, use
 * the same instances. Writes run through CoroutinesRoom.execute inside a transaction. The read is
 * wrapped in a Flow that reruns when the inboxes table changes.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;

import app.chat.model.ActiveChannelInboxEntity;
import app.model.ChannelType;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.List;

public final class InboxDaoImpl implements ChannelDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ActiveChannelInboxEntity> insertionAdapterOfActiveChannelInboxEntity;

  /**
   * Shared by the insert adapter and the list query, so timestamps are written and read with the
   * same converter.
   */
  private final DateTimeConverter localDateTimeConverter = new DateTimeConverter();

  private final SharedSQLiteStatement preparedStmtOfDeleteAllInboxes;

  public InboxDaoImpl(final DataBase db) {
    this.db = db;
    // Passing this lets the adapter reach localDateTimeConverter during bind. Field initializers
    // run before the constructor body, so the converter already exists here.
    this.insertionAdapterOfActiveChannelInboxEntity = new ActiveChannelInboxInsertAdapter(this, db);
    this.preparedStmtOfDeleteAllInboxes = new InboxDeleteAllStatement(this, db);
  }

  public static RoomDatabase getDatabase(final InboxDaoImpl dao) {
    return dao.db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(final InboxDaoImpl dao) {
    return dao.insertionAdapterOfActiveChannelInboxEntity;
  }

  public static DateTimeConverter getDateTimeConverter(final InboxDaoImpl dao) {
    return dao.localDateTimeConverter;
  }

  public static SharedSQLiteStatement getDeleteAllStatement(final InboxDaoImpl dao) {
    return dao.preparedStmtOfDeleteAllInboxes;
  }

  @Override
  public Object insertChannels(final List<ActiveChannelInboxEntity> data,
      final Continuation<? super Unit> continuation) {
    // The block opens its own transaction, so the whole list is written atomically. If binding any
    // entity throws, for example on an unknown channel type, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row inserted so far. An empty list commits with nothing
    // written.
    return CoroutinesRoom.execute(db, true, () -> {
      db.beginTransaction();
      try {
        insertionAdapterOfActiveChannelInboxEntity.insert(data);
        db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        db.endTransaction();
      }
    }, continuation);
  }

  @Override
  public Flow observeChannels() {
    final var _sql = "SELECT * FROM inboxes ORDER BY channelName";
    // The query takes no bind arguments, hence the count of 0. The table-name array tells Room
    // which table changes rerun the query, so any write to inboxes emits a fresh list ordered by
    // channelName.
    final var _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(db, false, new String[] {
      "inboxes"
    }, new InboxListQueryCallable(this, _statement));
  }

  @Override
  public Object deleteAllChannels(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, () -> {
      // The shared statement is acquired before the try block and released in finally after
      // endTransaction, so it goes back to the DAO even when the delete throws.
      final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllInboxes.acquire();
      db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        db.endTransaction();
        preparedStmtOfDeleteAllInboxes.release(_stmt);
      }
    }, continuation);
  }

  /**
   * Reverses the switch in ActiveChannelInboxInsertAdapter.bind. Null maps to null, and each
   * stored name maps to the constant of the same name, e.g. "EMAIL" to ChannelType.EMAIL. Any
   * other string, including a different letter case such as "email", throws
   * IllegalArgumentException.
   */
  public static ChannelType parseChannelType(final InboxDaoImpl dao, final String value) {
    if (value == null) {
      return null;
    } else {
      return switch (value) {
        case "PHONE" ->  ChannelType.PHONE;
        case "FACEBOOK" ->  ChannelType.FACEBOOK;
        case "CHAT" ->  ChannelType.CHAT;
        case "EMAIL" ->  ChannelType.EMAIL;
        case "YOBI" ->  ChannelType.YOBI;
        case "TWITTER" ->  ChannelType.TWITTER;
        case "ZOOM" ->  ChannelType.ZOOM;
        case "INSTAGRAM" ->  ChannelType.INSTAGRAM;
        case "VIBER" ->  ChannelType.VIBER;
        case "CHAT_WIDGET" ->  ChannelType.CHAT_WIDGET;
        case "WHATSAPP" ->  ChannelType.WHATSAPP;
        default -> throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      };
    }
  }
}
