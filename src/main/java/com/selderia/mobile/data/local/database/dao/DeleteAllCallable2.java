/*
 * Runs the dao's shared delete-all statement inside one database transaction and returns Unit, so
 * it can serve as the body of a coroutine database call; it reaches the dao's database and
 * statement through static getters.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

public final class DeleteAllCallable2 implements Callable<kotlin.Unit> {
  final TeamChatInteractionDaoImpl dao;

  public DeleteAllCallable2(final TeamChatInteractionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public kotlin.Unit call() throws Exception {
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = TeamChatInteractionDaoImpl.getDeleteAllStatement(dao).acquire();
    TeamChatInteractionDaoImpl.getDb(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      TeamChatInteractionDaoImpl.getDb(dao).setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      // If the delete throws, the success mark is skipped and endTransaction rolls it back; the
      // statement is released either way so the shared one can be reused.
      TeamChatInteractionDaoImpl.getDb(dao).endTransaction();
      TeamChatInteractionDaoImpl.getDeleteAllStatement(dao).release(_stmt);
    }
  }
}
