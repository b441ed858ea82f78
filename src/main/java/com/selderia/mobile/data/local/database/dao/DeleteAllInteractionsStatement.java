/*
 * Supplies Room with the reusable SQL that wipes every row of the interactions table. It takes no
 * parameters, so the owning dao can acquire it, execute it and release it without binding
 * anything.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteAllInteractionsStatement extends SharedSQLiteStatement {
    final InteractionDaoImpl daoImpl;
    public DeleteAllInteractionsStatement(final InteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM interactions";
    }
}
