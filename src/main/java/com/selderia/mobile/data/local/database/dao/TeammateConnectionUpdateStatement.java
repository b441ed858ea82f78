/*
 * Holds a reusable UPDATE that sets isConnected on one teammates row selected by id.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.SharedSQLiteStatement;

public final class TeammateConnectionUpdateStatement extends SharedSQLiteStatement {
  private final TeammateDaoImpl __teammateDao;

  public TeammateConnectionUpdateStatement(final TeammateDaoImpl __teammateDao,
      final DataBase database) {
    super(database);
    this.__teammateDao = __teammateDao;
  }

  @Override
  public String createQuery() {
    // The first placeholder is the new isConnected value and the second is the row id, so callers
    // bind indices 1 and 2 in that order.
    final String _query = "UPDATE teammates SET isConnected = ? WHERE id = ?";
    return _query;
  }
}
