/*
 * Turns the rows of a query on the inboxes table into a list of ActiveChannelInboxEntity objects;
 * InboxDaoImpl.observeChannels hands it to Room's Flow. Through the DAO it reaches the database,
 * the DateTimeConverter that turns stored epoch milliseconds back into LocalDateTime, and
 * parseChannelType, which turns the stored name into a ChannelType. The cursor is closed in
 * finally, while the query object is released only in finalize, so call can run more than once on
 * the same query.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.chat.model.ActiveChannelInboxEntity;
import app.model.ChannelType;


import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxListQueryCallable implements Callable<List<? extends ActiveChannelInboxEntity>> {
  final InboxDaoImpl dao;

  final RoomSQLiteQuery statement;

  public InboxListQueryCallable(final InboxDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releasing here rather than in call keeps the query usable across repeated calls.
    statement.release();
  }

  @Override
  public List<? extends ActiveChannelInboxEntity> call() {
    final Cursor _cursor = InboxDaoImpl.getDatabase(dao).query(statement);
    try {
      // These column positions are computed once, before the loop, and reused for every row.
      final var _cursorIndexOfChannelId = CursorUtil.a(_cursor, "channelId");
      final var _cursorIndexOfChannelName = CursorUtil.a(_cursor, "channelName");
      final var _cursorIndexOfDisplayText = CursorUtil.a(_cursor, "displayText");
      final var _cursorIndexOfChannelType = CursorUtil.a(_cursor, "channelType");
      final var _cursorIndexOfChannelValue = CursorUtil.a(_cursor, "channelValue");
      final var _cursorIndexOfCreatedDt = CursorUtil.a(_cursor, "createdDt");
      final var _cursorIndexOfTenantId = CursorUtil.a(_cursor, "tenantId");
      final var _cursorIndexOfUnreadCount = CursorUtil.a(_cursor, "unreadCount");
      // Sized from the row count; a query with no rows returns an empty list, never null.
      final List<ActiveChannelInboxEntity> _result = new ArrayList<ActiveChannelInboxEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActiveChannelInboxEntity _item;
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final String _tmpChannelName;
        if (_cursor.isNull(_cursorIndexOfChannelName)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
        }
        final String _tmpDisplayText;
        if (_cursor.isNull(_cursorIndexOfDisplayText)) {
          _tmpDisplayText = null;
        } else {
          _tmpDisplayText = _cursor.getString(_cursorIndexOfDisplayText);
        }
        final ChannelType _tmpChannelType;
        final String _tmp;
        // Unlike the other string columns, channelType has no isNull branch. The string read here
        // goes straight to parseChannelType, which throws for any name it does not list, so one
        // bad row fails the whole list.
        _tmp = _cursor.getString(_cursorIndexOfChannelType);
        _tmpChannelType = InboxDaoImpl.parseChannelType(dao, _tmp);
        final String _tmpChannelValue;
        if (_cursor.isNull(_cursorIndexOfChannelValue)) {
          _tmpChannelValue = null;
        } else {
          _tmpChannelValue = _cursor.getString(_cursorIndexOfChannelValue);
        }
        final LocalDateTime _tmpCreatedDt;
        final long _tmp_1;
        // createdDt also has no null branch: the long is read and passed to the same converter the
        // insert adapter used to write it.
        _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDt);
        _tmpCreatedDt = InboxDaoImpl.getDateTimeConverter(dao).fromEpochMillis(_tmp_1);
        final String _tmpTenantId;
        if (_cursor.isNull(_cursorIndexOfTenantId)) {
          _tmpTenantId = null;
        } else {
          _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        // Argument order matches the insert's column order, from channelId through unreadCount.
        _item = new ActiveChannelInboxEntity(_tmpChannelId,_tmpChannelName,_tmpDisplayText,_tmpChannelType,_tmpChannelValue,_tmpCreatedDt,_tmpTenantId,_tmpUnreadCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
