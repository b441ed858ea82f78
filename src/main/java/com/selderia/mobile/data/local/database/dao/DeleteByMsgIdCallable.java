/*
 * Runs the dao's shared delete-by-message-id statement for one message id inside a single
 * transaction and returns Unit, for use as the body of a coroutine database call.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;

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
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = TeamChatInteractionDaoImpl.getDeleteByMsgIdStatement(dao).acquire();
    // The id is bound to placeholder 1 before the transaction opens.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, msgId);
    TeamChatInteractionDaoImpl.getDb(dao).beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      TeamChatInteractionDaoImpl.getDb(dao).setTransactionSuccessful();
      return kotlin.Unit.INSTANCE;
    } finally {
      // A thrown delete skips setTransactionSuccessful, so ending the transaction rolls it back;
      // release then hands the statement back for the next call.
      TeamChatInteractionDaoImpl.getDb(dao).endTransaction();
      TeamChatInteractionDaoImpl.getDeleteByMsgIdStatement(dao).release(_stmt);
    }
  }
}
