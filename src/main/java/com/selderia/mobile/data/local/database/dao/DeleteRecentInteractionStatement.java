/*
 * Shared DELETE for recent_interactions by channel and contact. Unlike
 * DeleteRecentInteractionAdapter, it takes unclassifiedChannelId as placeholder 1 and contactId as
 * placeholder 2, so callers must bind the keys in that order.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteRecentInteractionStatement extends SharedSQLiteStatement {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "DELETE FROM recent_interactions WHERE unclassifiedChannelId=? AND contactId=?";
    }

    public DeleteRecentInteractionStatement(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
