/*
 * Inserts a batch of interactions in one transaction on the dao's database, writing through the
 * dao's insertion adapter. It runs as a Callable and returns Unit once the whole list is written.
 */
package com.selderia.mobile.data.local.database.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertInteractionsCallable implements Callable<Unit> {
    final InteractionDaoImpl daoImpl;
    final List interactions;
    public InsertInteractionsCallable(final InteractionDaoImpl dao, final List interactions) {
        daoImpl = dao;
        this.interactions = interactions;
    }

    @Override
    public Unit call() {
        InteractionDaoImpl.getDatabase(daoImpl).beginTransaction();
        try {
            InteractionDaoImpl.getInsertionAdapter(daoImpl).insert(interactions);
            InteractionDaoImpl.getDatabase(daoImpl).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // This runs on success and failure alike. If insert throws, setTransactionSuccessful
            // is skipped, so endTransaction rolls back every row of the batch rather than keeping
            // part of it.
            InteractionDaoImpl.getDatabase(daoImpl).endTransaction();
        }
    }
}
