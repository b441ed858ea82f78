package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

/**
 * Deletes the interactions that match one message id, as a single committed transaction on the
 * team chat interaction DAO.
 */
public final class DeleteByMsgIdCallable implements Callable<kotlin.Unit> {
  final TeamChatInteractionDaoImpl dao;

  final long msgId;

  public DeleteByMsgIdCallable(final TeamChatInteractionDaoImpl dao, final long msgId) {
    this.dao = dao;
    this.msgId = msgId;
  }

  @Override
  @NonNull
  public kotlin.Unit call() throws Exception {
    final d3.e_2 _stmt = TeamChatInteractionDaoImpl.getDeleteByMsgIdStatement(dao).a();
    int _argIndex = 1;
    // The id is bound as an integer to the only placeholder.
    _stmt.M(_argIndex, msgId);
    TeamChatInteractionDaoImpl.getDb(dao).b();
    try {
      _stmt.q();
      TeamChatInteractionDaoImpl.getDb(dao).w();
      return kotlin.Unit.a;
    } finally {
      TeamChatInteractionDaoImpl.getDb(dao).s();
      // Always returns the shared statement, even after a failure.
      TeamChatInteractionDaoImpl.getDeleteByMsgIdStatement(dao).c(_stmt);
    }
  }
}
