/*
 * Sets the status of the interaction with a given id, using the dao's shared update statement
 * inside a transaction, and returns Unit when done.
 */
package com.selderia.mobile.data.local.database.dao;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.MessageStatus;

import kotlin.Unit;

public final class UpdateInteractionStatusCallable implements Callable<Unit> {
    final InteractionDaoImpl daoImpl;
    final MessageStatus status;
    final String id;
    public UpdateInteractionStatusCallable(
            final InteractionDaoImpl dao,
            final MessageStatus status,
            final String id) {
        daoImpl = dao;
        this.status = status;
        this.id = id;
    }

    @Override
    public Unit call() {
        // acquire hands out the shared compiled statement. Parameter 1 gets the status text from
        // the dao's messageStatusToString, and parameter 2 gets the id. A null for either binds
        // NULL, and a NULL id matches no row.
        final SupportSQLiteStatement statement = InteractionDaoImpl.getUpdateStatusStatement(daoImpl).acquire();
        if (status == null) statement.bindNull(1);
        else statement.bindString(1, InteractionDaoImpl.messageStatusToString(daoImpl, status));
        if (id == null) statement.bindNull(2);
        else statement.bindString(2, id);
        InteractionDaoImpl.getDatabase(daoImpl).beginTransaction();
        try {
            statement.executeUpdateDelete();
            InteractionDaoImpl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            InteractionDaoImpl.getDatabase(daoImpl).endTransaction();
            // The statement goes back to its shared holder after the transaction ends, whether the
            // update succeeded or threw. If executeUpdateDelete throws, setTransactionSuccessful
            // is skipped and the change is rolled back.
            InteractionDaoImpl.getUpdateStatusStatement(daoImpl).release(statement);
        }
    }
}
