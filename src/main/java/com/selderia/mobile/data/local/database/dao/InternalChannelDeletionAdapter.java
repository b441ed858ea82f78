/*
 * Lets Room delete internal_channels rows one entity at a time, matching on channelId alone. Every
 * other field of the entity is ignored, so a stale copy still deletes the stored row.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.InternalChannelEntity;

import com.selderia.mobile.data.local.database.DataBase;

public final class InternalChannelDeletionAdapter extends EntityDeletionOrUpdateAdapter<InternalChannelEntity> {
    final InternalChannelDaoImpl daoImpl;
    public InternalChannelDeletionAdapter(final InternalChannelDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `internal_channels` WHERE `channelId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final InternalChannelEntity entity) {
        // A null channelId binds NULL. Because channelId = NULL is never true, such an entity
        // deletes nothing.
        if (entity.getChannelId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getChannelId());
        }
    }
}
