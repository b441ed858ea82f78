/*
 * Runs the delete statement held by an InteractionDaoImpl inside a database transaction and
 * returns Unit, so it can be passed wherever a Callable is taken. The statement is acquired before
 * the transaction and released in finally, so it goes back to the DAO even when the delete throws.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllTransaction implements Callable<Unit> {
  final InteractionDaoImpl dao;

  public DeleteAllTransaction(final InteractionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = InteractionDaoImpl.getDeleteAllStatement(dao).acquire();
    InteractionDaoImpl.getDatabase(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marking success before endTransaction is what commits the delete. If executeUpdateDelete
      // throws, this step is skipped and endTransaction rolls back.
      InteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      InteractionDaoImpl.getDatabase(dao).endTransaction();
      InteractionDaoImpl.getDeleteAllStatement(dao).release(_stmt);
    }
  }
}
