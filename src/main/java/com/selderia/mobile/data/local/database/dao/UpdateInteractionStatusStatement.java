/*
 * Defines the Room shared statement that sets status on the teamchat_recent_interactions row with
 * a given id. Placeholder 1 takes the status text and placeholder 2 the id, as updateMessageStatus
 * binds them.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateInteractionStatusStatement extends SharedSQLiteStatement {
    final TeamChatRecentInteractionDaoImpl dao;
    
    public UpdateInteractionStatusStatement(TeamChatRecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
    
    @Override
    public final String createQuery() {
        return "UPDATE teamchat_recent_interactions SET status=? WHERE id=?";
    }
}
