/*
 * Deletes teamchat_interactions rows one entity at a time. A row is removed only when both its id
 * and its msgId match the entity, so a matching id with a different msgId is left in place.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.TeamChatInteractionEntity;

import com.selderia.mobile.data.local.database.DataBase;

public final class TeamchatInteractionDeletionAdapter extends EntityDeletionOrUpdateAdapter<TeamChatInteractionEntity> {
    final TeamChatInteractionDaoImpl daoImpl;
    public TeamchatInteractionDeletionAdapter(final TeamChatInteractionDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `teamchat_interactions` WHERE `id` = ? AND `msgId` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement statement, final TeamChatInteractionEntity entity) {
        if (entity.getId() == null) statement.bindNull(1);
        else statement.bindString(1, entity.getId());
        // msgId is bound as a long. With a null id the first comparison is never true, so nothing
        // is deleted.
        statement.bindLong(2, (long)entity.getMsgId());
    }
}
