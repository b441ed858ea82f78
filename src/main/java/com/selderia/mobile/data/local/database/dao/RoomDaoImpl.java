/*
 * Stores chat rooms in room_table through Room. Each write runs in a transaction via
 * CoroutinesRoom.execute and suspends until done; observeTeamChatRooms returns a flow that
 * re-queries whenever room_table changes, and getTeamChatRoom reads one row once. The shared
 * avatar-update and delete-all statements are acquired per call and released in finally blocks so
 * they can be reused. Static getters let other classes in the package reach the private fields.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;

import app.chat.model.RoomEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RoomDaoImpl implements TeamChatRoomDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomEntity> __insertionAdapterOfRoomEntity;

  /**
   * One DateTimeConverter instance per dao, handed out by getLocalDateTimeConverter;
   * getTeamChatRoom calls the static fromEpochMillis instead.
   */
  private final DateTimeConverter __localDateTimeConverter = new DateTimeConverter();

  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRooms;

  /**
   * Each helper receives this dao and the database, so every dao owns its own insertion adapter
   * and prepared statements.
   */
  public RoomDaoImpl(@NonNull final DataBase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomEntity = new RoomInsertAdapter(this, __db);
    this.__preparedStmtOfUpdateAvatar = new RoomAvatarUpdateStatement(this, __db);
    this.__preparedStmtOfDeleteAllRooms = new RoomDeleteAllStatement(this, __db);
  }

  /**
   * Accessors for other classes in the package; getDatabase at the end returns the same database
   * as getDb.
   */
  public static RoomDatabase getDb(final RoomDaoImpl dao) {
    return dao.__db;
  }

  public static EntityInsertionAdapter getInsertionAdapter(final RoomDaoImpl dao) {
    return dao.__insertionAdapterOfRoomEntity;
  }

  public static DateTimeConverter getLocalDateTimeConverter(final RoomDaoImpl dao) {
    return dao.__localDateTimeConverter;
  }

  public static SharedSQLiteStatement getDeleteAllRoomsStatement(final RoomDaoImpl dao) {
    return dao.__preparedStmtOfDeleteAllRooms;
  }

  public static SharedSQLiteStatement getUpdateAvatarStatement(final RoomDaoImpl dao) {
    return dao.__preparedStmtOfUpdateAvatar;
  }

  @Override
  public Object updateTeamChatRooms(final List<RoomEntity> rooms,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Writes the whole list through the insertion adapter in one transaction, so the rows are
    // stored together or, if any insert throws, not at all; RoomInsertAdapter's conflict rule
    // decides what happens to an existing row.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomEntity.insert(rooms);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public kotlinx.coroutines.flow.Flow observeTeamChatRooms() {
    // The query has zero parameters; rows come sorted by room_name, and the flow re-runs
    // RoomListQueryCallable whenever room_table is invalidated.
    final String _sql = "SELECT * FROM room_table ORDER BY room_name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.CoroutinesRoom.createFlow(__db, false, new String[]{"room_table"}, new RoomListQueryCallable(this, _statement));
  }

  @Override
  public Object deleteAllTeamChatRooms(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, whether or not the delete succeeds.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRooms.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRooms.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertTeamChatRooms(final List<RoomEntity> teammates,
      final kotlin.coroutines.Continuation<? super List<Long>> $completion) {
    // insertAndReturnIdsList returns one row id per entity, in list order; the list is returned
    // only after the transaction is marked successful.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfRoomEntity.insertAndReturnIdsList(teammates);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTeamChatRoom(final RoomEntity roomEntity,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> handRoomResultContinuation){
    // Unlike the other writes, this one hands the transaction work to RoomInsertTransaction.
    return androidx.room.CoroutinesRoom.execute(__db, true, new RoomInsertTransaction(this, roomEntity), handRoomResultContinuation);
  }


  @Override
  public Object getTeamChatRoom(final String roomID,
      final kotlin.coroutines.Continuation<? super RoomEntity> $completion) {
    // The statement is acquired here, outside the callable, and released in the callable's finally
    // after the cursor is closed, so it serves this one call only.
    final String _sql = "SELECT * FROM room_table WHERE room_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (roomID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, roomID);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag reads without a transaction; the cancellation signal lets cancelling the
    // coroutine reach the query.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RoomEntity>() {
      @Override
      @Nullable
      public RoomEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name, so a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfRoomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfCreatedDt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_dt");
          final int _cursorIndexOfIsPrivate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "private");
          final int _cursorIndexOfRoomName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfTenantId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tenant_id");
          final int _cursorIndexOfUpdatedDt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "updated_dt");
          final RoomEntity _result;
          // Only the first row is read; a room_id that matches nothing, or a null roomID, yields
          // null.
          if(_cursor.moveToFirst()) {
            final String _tmpRoomId;
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            final String _tmpAvatar;
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _tmpAvatar = null;
            } else {
              _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            // Stored as a long and turned into LocalDateTime through
            // DateTimeConverter.fromEpochMillis; updated_dt is handled the same way below.
            final long _tmpCreatedDt = _cursor.getLong(_cursorIndexOfCreatedDt);
            final LocalDateTime _tmpCreatedDt_1 = DateTimeConverter.fromEpochMillis(_tmpCreatedDt);
            final boolean _tmpIsPrivate;
            // The private flag is stored as an integer: 0 reads as false, and any other value,
            // such as 1, reads as true.
            final Integer _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final long _tmpUpdatedDt = _cursor.getLong(_cursorIndexOfUpdatedDt);
            final LocalDateTime _tmpUpdatedDt_1 = DateTimeConverter.fromEpochMillis(_tmpUpdatedDt);
            // The constructor order differs from the column order: name and tenant id come before
            // the two dates, and the private flag is last.
            _result = new RoomEntity(_tmpRoomId,_tmpAvatar,_tmpRoomName,_tmpTenantId,_tmpCreatedDt_1,_tmpUpdatedDt_1,_tmpIsPrivate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateTeamChatRoomName(final String roomId, final String avatar,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // avatar goes to placeholder 1 and roomId to placeholder 2, so the SQL in
        // RoomAvatarUpdateStatement has to list them in that order.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
        int _argIndex = 1;
        if (avatar == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatar);
        }
        _argIndex = 2;
        if (roomId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, roomId);
        }
        // Binding happens before beginTransaction; a thrown update skips the success mark so
        // endTransaction rolls back, and release in finally hands the statement back for reuse.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAvatar.release(_stmt);
        }
      }
    }, $completion);
  }

  /** The database, under the name the helper callables use. */
  public static RoomDatabase getDatabase(final RoomDaoImpl dao) {
    return getDb(dao);
  }
}
