/*
 * Holds the shared statement that removes every row from teamchat_interactions. It has no
 * placeholders, so a dao can acquire and execute it without binding any value.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteAllTeamchatInteractionsStatement extends SharedSQLiteStatement {
    final TeamChatInteractionDaoImpl daoImpl;
    public DeleteAllTeamchatInteractionsStatement(final TeamChatInteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM teamchat_interactions";
    }
}
