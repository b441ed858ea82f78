/*
 * Supplies an UPDATE that sets the avatar of the room_table row with a given room_id, as a shared
 * Room statement tied to a RoomDaoImpl.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomAvatarUpdateStatement extends SharedSQLiteStatement {
  final RoomDaoImpl dao;

  public RoomAvatarUpdateStatement(final RoomDaoImpl dao, final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Callers bind the new avatar at index 1 and the room id at index 2. An id that matches no row
    // changes nothing.
    final var _query = "UPDATE room_table SET avatar = ? WHERE room_id = ?";
    return _query;
  }
}
