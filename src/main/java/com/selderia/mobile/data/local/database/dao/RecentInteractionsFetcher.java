/*
 * Runs a prepared recent-interactions query and turns every cursor row into a
 * RecentInteractionEntity, packaged as a Callable the caller can run on any thread it picks. call
 * looks up each column index by name once, then walks the cursor. Each column is converted back
 * from the form the insert adapter writes: nullable text through isNull checks, enums and status
 * through the owning DAO's converters, 0/1 integers into booleans, and epoch milliseconds into
 * LocalDateTime. The cursor is closed on every exit from call, while the query object is kept
 * until finalize releases it.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.chat.MessageStatus;
import app.chat.model.RecentInteractionEntity;
import app.interaction.Direction;
import app.interaction.InteractionType;
import app.model.ChannelType;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the query rather than its results, so each call re-executes it and returns a fresh list
 * that reflects the current table contents.
 */
public final class RecentInteractionsFetcher implements Callable<List<RecentInteractionEntity>> {
  /**
   * The DAO supplies both the database handle __db and the converters used while reading rows.
   */
  private final RecentInteractionDaoImpl __recentInteractionDao;
  /**
   * The prepared query with its arguments already bound. It is not released after call, so call
   * may run more than once.
   */
  private final RoomSQLiteQuery statement;

  public RecentInteractionsFetcher(final RecentInteractionDaoImpl __recentInteractionDao,
      final RoomSQLiteQuery statement) {
    this.__recentInteractionDao = __recentInteractionDao;
    this.statement = statement;
  }

  @Override
  public List<RecentInteractionEntity> call() {
    // Executes the query on the DAO's database, using whatever SQL and arguments the statement was
    // built with.
    final Cursor _cursor = __recentInteractionDao.__db.query(statement);
    try {
      // Indices are resolved by column name once per call, not once per row. getColumnIndexOrThrow
      // throws IllegalArgumentException if the result lacks any of these columns, so the SELECT
      // must return all 21.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfChannelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "channelValue");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
      final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "text_body");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
      final int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
      final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
      final int _cursorIndexOfUnclassifiedChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "unclassifiedChannelId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDt");
      final int _cursorIndexOfUpdatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDt");
      // Presizing to the cursor's row count avoids regrowth. A query with no matching rows yields
      // an empty list, never null.
      final List<RecentInteractionEntity> _result = new ArrayList<RecentInteractionEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentInteractionEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final ChannelType _tmpChannelType;
        final String _tmp;
        // The channel type text is read without an isNull check and passed straight to the DAO's
        // toChannelType, so how NULL or an unknown name is handled depends on that converter.
        _tmp = _cursor.getString(_cursorIndexOfChannelType);
        _tmpChannelType = __recentInteractionDao.toChannelType(_tmp);
        final String _tmpChannelValue;
        if (_cursor.isNull(_cursorIndexOfChannelValue)) {
          _tmpChannelValue = null;
        } else {
          _tmpChannelValue = _cursor.getString(_cursorIndexOfChannelValue);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final boolean _tmpIsArchived;
        final int _tmp_1;
        // Any nonzero integer reads as true, so a stored 1 becomes true and a stored 0 becomes
        // false.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsArchived);
        _tmpIsArchived = _tmp_1 != 0;
        final boolean _tmpIsBlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
        _tmpIsBlocked = _tmp_2 != 0;
        final String _tmpSenderName;
        if (_cursor.isNull(_cursorIndexOfSenderName)) {
          _tmpSenderName = null;
        } else {
          _tmpSenderName = _cursor.getString(_cursorIndexOfSenderName);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final String _tmpText_body;
        if (_cursor.isNull(_cursorIndexOfTextBody)) {
          _tmpText_body = null;
        } else {
          _tmpText_body = _cursor.getString(_cursorIndexOfTextBody);
        }
        final InteractionType _tmpType;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfType);
        _tmpType = __recentInteractionDao.toInteractionType(_tmp_3);
        final Direction _tmpDirection;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDirection);
        _tmpDirection = __recentInteractionDao.toDirection(_tmp_4);
        final MessageStatus _tmpStatus;
        final String _tmp_5;
        // The status text goes back through toMessageStatus, the read-side partner of the
        // fromMessageStatus used on insert.
        _tmp_5 = _cursor.getString(_cursorIndexOfStatus);
        _tmpStatus = __recentInteractionDao.toMessageStatus(_tmp_5);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpLastname;
        if (_cursor.isNull(_cursorIndexOfLastname)) {
          _tmpLastname = null;
        } else {
          _tmpLastname = _cursor.getString(_cursorIndexOfLastname);
        }
        final String _tmpFirstname;
        if (_cursor.isNull(_cursorIndexOfFirstname)) {
          _tmpFirstname = null;
        } else {
          _tmpFirstname = _cursor.getString(_cursorIndexOfFirstname);
        }
        final String _tmpPreferredName;
        if (_cursor.isNull(_cursorIndexOfPreferredName)) {
          _tmpPreferredName = null;
        } else {
          _tmpPreferredName = _cursor.getString(_cursorIndexOfPreferredName);
        }
        final String _tmpUnclassifiedChannelId;
        if (_cursor.isNull(_cursorIndexOfUnclassifiedChannelId)) {
          _tmpUnclassifiedChannelId = null;
        } else {
          _tmpUnclassifiedChannelId = _cursor.getString(_cursorIndexOfUnclassifiedChannelId);
        }
        final LocalDateTime _tmpDate;
        final long _tmp_6;
        // Stored epoch milliseconds are turned back into LocalDateTime by the same converter
        // object that produced them on insert.
        _tmp_6 = _cursor.getLong(_cursorIndexOfDate);
        _tmpDate = __recentInteractionDao.getLocalDateTimeConverter().fromEpochMillis(_tmp_6);
        final LocalDateTime _tmpCreatedDt;
        final long _tmp_7;
        _tmp_7 = _cursor.getLong(_cursorIndexOfCreatedDt);
        _tmpCreatedDt = __recentInteractionDao.getLocalDateTimeConverter().fromEpochMillis(_tmp_7);
        final LocalDateTime _tmpUpdatedDt;
        final long _tmp_8;
        _tmp_8 = _cursor.getLong(_cursorIndexOfUpdatedDt);
        _tmpUpdatedDt = __recentInteractionDao.getLocalDateTimeConverter().fromEpochMillis(_tmp_8);
        // The argument order must match RecentInteractionEntity's parameter order exactly. Many
        // neighbouring arguments are Strings, so a swap would still compile and would silently
        // misplace fields.
        _item = new RecentInteractionEntity(_tmpId,_tmpChannelType,_tmpChannelValue,_tmpChannelId,_tmpIsArchived,_tmpIsBlocked,_tmpSenderName,_tmpUserId,_tmpText_body,_tmpType,_tmpDirection,_tmpStatus,_tmpContactId,_tmpAvatar,_tmpLastname,_tmpFirstname,_tmpPreferredName,_tmpUnclassifiedChannelId,_tmpDate,_tmpCreatedDt,_tmpUpdatedDt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a column lookup or a converter throws
      // partway through.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    statement.release();
  }
}
