/*
 * Provides the shared delete statement for teamchat_interactions rows whose msgId equals parameter
 * 1. One execution removes every row that shares that msgId, not just a single row.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteTeamchatInteractionsByMsgIdStatement extends SharedSQLiteStatement {
    final TeamChatInteractionDaoImpl daoImpl;
    public DeleteTeamchatInteractionsByMsgIdStatement(final TeamChatInteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM teamchat_interactions WHERE msgId=?";
    }
}
