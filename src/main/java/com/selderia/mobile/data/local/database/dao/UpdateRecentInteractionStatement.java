/*
 * Shared UPDATE that rewrites text_body, the three dates, type, direction and status of
 * recent_interactions rows matched by contactId and unclassifiedChannelId. The seven value
 * placeholders come first, in SET order, and the two keys are placeholders 8 and 9.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class UpdateRecentInteractionStatement extends SharedSQLiteStatement {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "UPDATE recent_interactions SET text_body=?, date=?, createdDt=?, updatedDt=?, type=?, direction=?, status=? WHERE contactId=? AND unclassifiedChannelId=?";
    }

    public UpdateRecentInteractionStatement(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
