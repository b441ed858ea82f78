/*
 * Provides the shared statement that sets status to parameter 1 on teamchat_interactions rows
 * whose id equals parameter 2. A dao must bind both parameters before executing it.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateTeamchatInteractionStatusStatement extends SharedSQLiteStatement {
    final TeamChatInteractionDaoImpl daoImpl;
    public UpdateTeamchatInteractionStatusStatement(final TeamChatInteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE teamchat_interactions SET status=? WHERE id=?";
    }
}
