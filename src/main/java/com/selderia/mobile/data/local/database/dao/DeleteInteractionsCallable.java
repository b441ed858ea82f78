/*
 * Deletes a list of recent-interaction entities through the DAO's deletion adapter, all inside one
 * transaction; the DAO's deleteUsers builds one of these for each call.
 */
package com.selderia.mobile.data.local.database.dao;

import app.chat.model.RecentInteractionEntity;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteInteractionsCallable implements Callable<Unit> {
    final List<RecentInteractionEntity> interactions;
    final RecentInteractionDaoImpl dao;

    /** Takes any list; the callable keeps its own ArrayList copy. */
    public DeleteInteractionsCallable(RecentInteractionDaoImpl recentInteractionDaoImpl, java.util.List<RecentInteractionEntity> interactions) {
        this(recentInteractionDaoImpl, new ArrayList<RecentInteractionEntity>(interactions));
    }

    /**
     * Keeps the list exactly as given; the List constructor comes here with its own copy, so later
     * changes to the caller's list do not reach the delete.
     */
    public DeleteInteractionsCallable(RecentInteractionDaoImpl recentInteractionDaoImpl, ArrayList<RecentInteractionEntity> databases) {
        this.dao = recentInteractionDaoImpl;
        this.interactions = databases;
    }

    @Override
    public Unit call() {
        RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
        try {
            // The adapter binds and deletes each entity in turn, and an empty list deletes
            // nothing; because this runs inside the open transaction, a failure on any row rolls
            // back the rows already deleted.
            RecentInteractionDaoImpl.getDeletionAdapter(dao).handleMultiple(interactions);
            RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
        }
    }
}
