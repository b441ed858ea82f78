/*
 * Reads every row of a supplied room_table query into a list of RoomEntity objects. Through the
 * RoomDaoImpl it reaches the database and the converter that turns stored epoch milliseconds into
 * LocalDateTime. String columns become null when NULL, and the private column becomes a boolean.
 * The cursor is closed in finally, and the query object is released only in finalize, so call can
 * run more than once on it.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.chat.model.RoomEntity;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomListQueryCallable implements Callable<List<? extends RoomEntity>> {
  final RoomDaoImpl dao;

  final RoomSQLiteQuery statement;

  public RoomListQueryCallable(final RoomDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releasing here rather than in call keeps the query intact for later calls.
    statement.release();
  }

  @Override
  public List<? extends RoomEntity> call() {
    final Cursor _cursor = RoomDaoImpl.getDatabase(dao).query(statement);
    try {
      // These column positions are computed once, before the loop, and reused for every row.
      final var _cursorIndexOfRoomId = CursorUtil.a(_cursor, "room_id");
      final var _cursorIndexOfAvatar = CursorUtil.a(_cursor, "avatar");
      final var _cursorIndexOfCreatedDt = CursorUtil.a(_cursor, "created_dt");
      final var _cursorIndexOfIsPrivate = CursorUtil.a(_cursor, "private");
      final var _cursorIndexOfRoomName = CursorUtil.a(_cursor, "room_name");
      final var _cursorIndexOfTenantId = CursorUtil.a(_cursor, "tenant_id");
      final var _cursorIndexOfUpdatedDt = CursorUtil.a(_cursor, "updated_dt");
      // Presized from the row count; no rows gives an empty list.
      final List<RoomEntity> _result = new ArrayList<RoomEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RoomEntity _item;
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
        final LocalDateTime _tmpCreatedDt;
        final long _tmp;
        // created_dt and updated_dt have no null branch: each long is read and passed to the same
        // converter RoomInsertAdapter uses to write them.
        _tmp = _cursor.getLong(_cursorIndexOfCreatedDt);
        _tmpCreatedDt = RoomDaoImpl.getLocalDateTimeConverter(dao).fromEpochMillis(_tmp);
        final boolean _tmpIsPrivate;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        // Any nonzero value counts as private, e.g. 1 gives true and 0 gives false, matching the 1
        // or 0 RoomInsertAdapter writes.
        _tmpIsPrivate = _tmp_1 != 0;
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
        final LocalDateTime _tmpUpdatedDt;
        final long _tmp_2;
        _tmp_2 = _cursor.getLong(_cursorIndexOfUpdatedDt);
        _tmpUpdatedDt = RoomDaoImpl.getLocalDateTimeConverter(dao).fromEpochMillis(_tmp_2);
        // The constructor order differs from the column order: name and tenant come before both
        // timestamps, and the private flag is last. Any change here must follow the RoomEntity
        // constructor, not the table.
        _item = new RoomEntity(_tmpRoomId,_tmpAvatar,_tmpRoomName,_tmpTenantId,_tmpCreatedDt,_tmpUpdatedDt,_tmpIsPrivate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
