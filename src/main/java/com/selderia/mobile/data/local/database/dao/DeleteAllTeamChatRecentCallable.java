/*
 * Deletes every row through the DAO's shared delete-all statement inside one transaction and
 * returns Kotlin's Unit. The statement is acquired before the transaction begins and released
 * after it ends.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Removes every team-chat recent interaction in one transaction (deleteAllMessages of
 * TeamChatRecentInteractionDaoImpl).
 */
public final class DeleteAllTeamChatRecentCallable implements Callable<Unit> {
    final TeamChatRecentInteractionDaoImpl dao;

    public DeleteAllTeamChatRecentCallable(TeamChatRecentInteractionDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = TeamChatRecentInteractionDaoImpl.getDeleteAllStatement(dao).acquire();
        TeamChatRecentInteractionDaoImpl.getDb(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            TeamChatRecentInteractionDaoImpl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            TeamChatRecentInteractionDaoImpl.getDb(dao).endTransaction();
            // Releasing in the finally block returns the statement to the DAO even when the delete
            // throws, so the next caller can acquire it again.
            TeamChatRecentInteractionDaoImpl.getDeleteAllStatement(dao).release(_stmt);
        }
    }
}
