/*
 * Supplies the SQL for a reusable statement that deletes every row of the teammates table; it has
 * no placeholders to bind and keeps the teammate DAO it was built for.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;
import com.selderia.mobile.data.local.database.DataBase;

public final class TeammateDeleteAllStatement extends SharedSQLiteStatement {
  final TeammateDaoImpl teammateDao;

  public TeammateDeleteAllStatement(TeammateDaoImpl teammateDaoImpl, DataBase database) {
    super(database);
    this.teammateDao=teammateDaoImpl;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM teammates";
  }
}
