/*
 * Empties the recent-interaction table by running the DAO's shared delete-all statement inside one
 * database transaction, as the Callable that the DAO's deleteAllUsers passes to
 * DatabaseCoroutines.execute.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable<Unit> {
    final RecentInteractionDaoImpl dao;

    public DeleteAllCallable(RecentInteractionDaoImpl recentInteractionDaoImpl) {
        this.dao = recentInteractionDaoImpl;
    }

    @Override
    public Unit call() {
        // The statement is acquired before the transaction opens and released in finally after it
        // ends, so the shared compiled statement goes back to the DAO even when the delete throws.
        final SupportSQLiteStatement _stmt = RecentInteractionDaoImpl.getDeleteAllStatement(dao).acquire();
        RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
            RecentInteractionDaoImpl.getDeleteAllStatement(dao).release(_stmt);
        }
    }
}
