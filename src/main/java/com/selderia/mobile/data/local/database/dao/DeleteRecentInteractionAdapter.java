/*
 * Deletes one recent_interactions row identified by its contactId and unclassifiedChannelId
 * together, reading both keys from the entity passed in.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.selderia.mobile.data.local.database.DataBase;

import app.chat.model.RecentInteractionEntity;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteRecentInteractionAdapter extends EntityDeletionOrUpdateAdapter<RecentInteractionEntity> {

    final RecentInteractionDaoImpl dao;

    @Override
    public final String createQuery() {
        return "DELETE FROM `recent_interactions` WHERE `contactId` = ? AND `unclassifiedChannelId` = ?";
    }

    /**
     * Placeholder 1 takes contactId and placeholder 2 takes unclassifiedChannelId, in the same
     * order as createQuery. A null key binds NULL, and since NULL = NULL is not true in SQL, such
     * an entity deletes nothing.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, RecentInteractionEntity entity) {
        if (entity.getContactId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getContactId());
        }

        if (entity.getUnclassifiedChannelId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getUnclassifiedChannelId());
        }
    }

    public DeleteRecentInteractionAdapter(RecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
}
