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
    // Acquired before the transaction begins; the finally block releases it even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = InteractionDaoImpl.getDeleteAllStatement(dao).a();
    InteractionDaoImpl.getDatabase(dao).b();
    try {
      _stmt.q();
      InteractionDaoImpl.getDatabase(dao).w();
      return Unit.a;
    } finally {
      InteractionDaoImpl.getDatabase(dao).s();
      // Released only after the transaction has ended, so the shared statement is never reused
      // while still in use.
      InteractionDaoImpl.getDeleteAllStatement(dao).c(_stmt);
    }
  }
}
