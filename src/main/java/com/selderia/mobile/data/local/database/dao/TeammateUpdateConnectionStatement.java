/*
 * Supplies the SQL for a reusable update of a teammate's username, first name, last name and
 * connection flag; callers bind those values to placeholders 1 to 4 and the id to 5.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;

public final class TeammateUpdateConnectionStatement extends SharedSQLiteStatement {
  final TeammateDaoImpl teammateDao;

  public TeammateUpdateConnectionStatement(TeammateDaoImpl teammateDaoImpl, DataBase database) {
    super(database);
    this.teammateDao=teammateDaoImpl;
  }

  @Override
  public String createQuery() {
    return "UPDATE teammates SET username=?, firstname=?, lastname=?, isConnected=? WHERE id=?";
  }
}
