/*
 * Supplies the SQL that removes every row from recent_interactions, as a shared Room statement
 * tied to a RecentInteractionDaoImpl through its constructor. With no placeholders, callers
 * acquire it, execute it directly and release it back.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentInteractionsDeleteStatement extends SharedSQLiteStatement {
  final RecentInteractionDaoImpl dao;

  public RecentInteractionsDeleteStatement(final RecentInteractionDaoImpl dao,
      final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final var _query =
        "DELETE FROM recent_interactions";
    return _query;
  }
}
