/*
 * Shared UPDATE that sets isArchived (placeholder 1) on every recent_interactions row whose
 * channelId equals placeholder 2, so one call can change several rows.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateArchivedStatement extends SharedSQLiteStatement {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "UPDATE recent_interactions SET isArchived=? WHERE channelId=?";
    }

    public UpdateArchivedStatement(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
