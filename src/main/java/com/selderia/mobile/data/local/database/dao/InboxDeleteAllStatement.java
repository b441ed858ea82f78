/*
 * Supplies the DELETE that empties the inboxes table, used as InboxDaoImpl's shared statement for
 * deleteAllChannels. The SQL has no placeholders, so callers acquire and execute it without
 * binding anything.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InboxDeleteAllStatement extends SharedSQLiteStatement {
  final InboxDaoImpl dao;

  public InboxDeleteAllStatement(final InboxDaoImpl dao, final DataBase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    final var _query =
        "DELETE FROM inboxes";
    return _query;
  }
}
