/*
 * Supplies the DELETE that removes every row of room_table, as a shared Room statement tied to a
 * RoomDaoImpl. It has no placeholders, so it is executed right after acquire with nothing bound.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDeleteAllStatement extends SharedSQLiteStatement {
  final RoomDaoImpl dao;

  public RoomDeleteAllStatement(final RoomDaoImpl dao, final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final var _query =
        "DELETE FROM room_table";
    return _query;
  }
}
