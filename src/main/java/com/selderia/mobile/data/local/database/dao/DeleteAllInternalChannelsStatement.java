/*
 * Defines the Room shared statement that deletes every row of internal_channels.
 * InternalChannelDaoImpl creates one in its constructor and runs it from deleteAllMembers.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.SharedSQLiteStatement;

import com.selderia.mobile.data.local.database.DataBase;

public final class DeleteAllInternalChannelsStatement extends SharedSQLiteStatement {
    final InternalChannelDaoImpl dao;

    public DeleteAllInternalChannelsStatement(InternalChannelDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM internal_channels";
    }
}
