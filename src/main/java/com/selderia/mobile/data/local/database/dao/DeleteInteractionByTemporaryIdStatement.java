/*
 * Provides the shared delete statement for interactions keyed by temporaryId. Parameter 1 must be
 * bound before executing. A NULL there matches no row, because temporaryId = NULL is never true in
 * SQL.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteInteractionByTemporaryIdStatement extends SharedSQLiteStatement {
    final InteractionDaoImpl daoImpl;
    public DeleteInteractionByTemporaryIdStatement(final InteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM interactions WHERE temporaryId=?";
    }
}
