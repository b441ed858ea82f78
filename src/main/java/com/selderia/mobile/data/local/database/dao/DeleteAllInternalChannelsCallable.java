/*
 * Runs a delete-all shared statement held by a NotificationDaoImpl as one unit of work. It
 * acquires the statement, executes it inside a transaction, and returns Unit as the Callable
 * result.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteAllInternalChannelsCallable implements Callable<Unit> {
    final NotificationDaoImpl dao;

    public DeleteAllInternalChannelsCallable(NotificationDaoImpl dao) {
        super();
        this.dao = dao;
    }

    @Override
    public final Unit call() {
        SupportSQLiteStatement _stmt = NotificationDaoImpl.getDeleteAllStatement(dao).acquire();
        NotificationDaoImpl.getDb(dao).beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the delete does not throw; otherwise
            // endTransaction in the finally block rolls the delete back.
            _stmt.executeUpdateDelete();
            NotificationDaoImpl.getDb(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction ends before the statement is released, and release runs even on
            // failure, so the next acquire can reuse the statement.
            NotificationDaoImpl.getDb(dao).endTransaction();
            NotificationDaoImpl.getDeleteAllStatement(dao).release(_stmt);
        }
    }
}
