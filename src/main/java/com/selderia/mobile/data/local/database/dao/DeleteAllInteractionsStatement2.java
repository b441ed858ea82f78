/*
 * Defines, for the recent-interactions DAO, a Room shared statement whose SQL deletes every row of
 * teamchat_recent_interactions and has no arguments to bind.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteAllInteractionsStatement2 extends SharedSQLiteStatement {
    final TeamChatRecentInteractionDaoImpl dao;
    
    public DeleteAllInteractionsStatement2(TeamChatRecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM teamchat_recent_interactions";
    }
}
