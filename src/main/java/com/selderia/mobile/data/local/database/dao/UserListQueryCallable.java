/*
 * Reads every row of a supplied query into a list of ContactsEntity objects, using UserDaoImpl
 * only to reach its database. Each of the eight text columns becomes null when NULL, and isBlocked
 * becomes a boolean. The mapping is the same one UserFirstQueryCallable applies to a single row,
 * so a change to ContactsEntity columns has to be made in both. The cursor is closed in finally
 * even if mapping throws, and the query is released only in finalize, so call can run repeatedly
 * with it.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import app.chat.model.ContactsEntity;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserListQueryCallable implements Callable<List<? extends ContactsEntity>> {
  final UserDaoImpl dao;

  final RoomSQLiteQuery statement;

  public UserListQueryCallable(final UserDaoImpl dao, final RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public void finalize() {
    // Releasing here rather than in call keeps the query usable across repeated calls.
    statement.release();
  }

  @Override
  public List<? extends ContactsEntity> call() {
    final Cursor _cursor = UserDaoImpl.getDatabase(dao).query(statement);
    try {
      // These column positions are computed once, before the loop, and reused for every row.
      final var _cursorIndexOfId = CursorUtil.a(_cursor, "id");
      final var _cursorIndexOfGivenName = CursorUtil.a(_cursor, "givenName");
      final var _cursorIndexOfFamilyName = CursorUtil.a(_cursor, "familyName");
      final var _cursorIndexOfAvatar = CursorUtil.a(_cursor, "avatar");
      final var _cursorIndexOfEmail = CursorUtil.a(_cursor, "email");
      final var _cursorIndexOfGender = CursorUtil.a(_cursor, "gender");
      final var _cursorIndexOfBirthday = CursorUtil.a(_cursor, "birthday");
      final var _cursorIndexOfAddress = CursorUtil.a(_cursor, "address");
      final var _cursorIndexOfIsBlocked = CursorUtil.a(_cursor, "isBlocked");
      // Presized from the row count. A query with no rows returns an empty list rather than null,
      // unlike UserFirstQueryCallable.
      final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactsEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGivenName;
        if (_cursor.isNull(_cursorIndexOfGivenName)) {
          _tmpGivenName = null;
        } else {
          _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
        }
        final String _tmpFamilyName;
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _tmpFamilyName = null;
        } else {
          _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final boolean _tmpIsBlocked;
        final int _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
        // Nonzero means blocked, e.g. 1 gives true and 0 gives false.
        _tmpIsBlocked = _tmp != 0;
        // Constructor arguments follow the column order, ending with isBlocked.
        _item = new ContactsEntity(_tmpId,_tmpGivenName,_tmpFamilyName,_tmpAvatar,_tmpEmail,_tmpGender,_tmpBirthday,_tmpAddress,_tmpIsBlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
