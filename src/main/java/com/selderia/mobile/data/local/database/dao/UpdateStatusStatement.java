/*
 * Supplies the shared SQL that sets a row's status in the interactions table by id; callers bind
 * the status first and the id second.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateStatusStatement extends SharedSQLiteStatement {
  final InteractionDaoImpl dao;

public UpdateStatusStatement(InteractionDaoImpl dao, DataBase db) {
  super(db);
  this.dao = dao;
}

  @Override
  public final String createQuery() {
    final String _query = "UPDATE interactions SET status=? WHERE id=?";
    return _query;
  }
};
