/*
 * Binds a RoomEntity into an INSERT OR REPLACE on room_table for Room's insertion adapter, so a
 * row with a colliding key overwrites the stored room. Strings are stored as text or NULL, both
 * timestamps as epoch milliseconds through the RoomDaoImpl's converter, and the private flag as 1
 * or 0.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import app.chat.model.RoomEntity;

import androidx.room.EntityInsertionAdapter;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomInsertAdapter extends EntityInsertionAdapter<RoomEntity> {
  final RoomDaoImpl dao;

  public RoomInsertAdapter(final RoomDaoImpl dao, final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final var _query =
        "INSERT OR REPLACE INTO `room_table` (`room_id`,`avatar`,`created_dt`,`private`,`room_name`,`tenant_id`,`updated_dt`) VALUES (?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement statement, final RoomEntity entity) {
    if (entity.getRoomId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getRoomId());
    }
    if (entity.getAvatar() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getAvatar());
    }
    final long _tmp = RoomDaoImpl.getLocalDateTimeConverter(dao).toEpochMillis(entity.getCreatedDt());
    statement.bindLong(3, _tmp);
    final int _tmp_1;
    // SQLite has no boolean type, so true is stored as 1 and false as 0. RoomListQueryCallable
    // reads any nonzero value back as true.
    _tmp_1 = entity.isPrivate() ? 1 : 0;
    statement.bindLong(4, _tmp_1);
    if (entity.getRoomName() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getRoomName());
    }
    if (entity.getTenantId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getTenantId());
    }
    // Like created_dt, updated_dt has no null branch and always goes through the converter.
    final long _tmp_2 = RoomDaoImpl.getLocalDateTimeConverter(dao).toEpochMillis(entity.getUpdatedDt());
    statement.bindLong(7, _tmp_2);
  }
}
