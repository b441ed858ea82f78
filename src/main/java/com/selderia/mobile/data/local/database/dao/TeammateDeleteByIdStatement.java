/*
 * Supplies the SQL for a reusable statement that deletes the teammates row whose id the caller
 * binds to its single placeholder before running it.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;

public final class TeammateDeleteByIdStatement extends SharedSQLiteStatement {
  final TeammateDaoImpl teammateDao;

  public TeammateDeleteByIdStatement(TeammateDaoImpl teammateDaoImpl, DataBase database) {
    super(database);
    this.teammateDao=teammateDaoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM teammates WHERE id=?";
  }
}
