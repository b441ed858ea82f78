package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Clears the team chat interactions through the shared delete-all statement, in one transaction.
 */
public final class DeleteAllCallable2 implements Callable<kotlin.Unit> {
  final TeamChatInteractionDaoImpl dao;

  public DeleteAllCallable2(final TeamChatInteractionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  @NonNull
  public kotlin.Unit call() throws Exception {
    final d3.e_2 _stmt = TeamChatInteractionDaoImpl.getDeleteAllStatement(dao).a();
    TeamChatInteractionDaoImpl.getDb(dao).b();
    try {
      _stmt.q();
      TeamChatInteractionDaoImpl.getDb(dao).w();
      return kotlin.Unit.a;
    } finally {
      TeamChatInteractionDaoImpl.getDb(dao).s();
      // Releasing in finally keeps the shared statement reusable after an exception.
      TeamChatInteractionDaoImpl.getDeleteAllStatement(dao).c(_stmt);
    }
  }
}
