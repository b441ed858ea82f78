/*
 * Shared UPDATE that changes only the status column of recent_interactions rows. Placeholder 1 is
 * the status, 2 is contactId and 3 is unclassifiedChannelId.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateRecentStatusStatement extends SharedSQLiteStatement {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "UPDATE recent_interactions SET status=? WHERE contactId=? AND unclassifiedChannelId=?";
    }

    public UpdateRecentStatusStatement(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
