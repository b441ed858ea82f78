/*
 * Shared UPDATE that sets isBlocked on recent_interactions rows. The placeholders are the flag,
 * then contactId, then unclassifiedChannelId, and a NULL in either key matches no row.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateRecentBlockedStatement extends SharedSQLiteStatement {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "UPDATE recent_interactions SET isBlocked=? WHERE contactId=? AND unclassifiedChannelId=?";
    }

    public UpdateRecentBlockedStatement(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
