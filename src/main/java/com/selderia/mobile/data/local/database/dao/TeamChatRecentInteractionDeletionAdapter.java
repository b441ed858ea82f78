/*
 * Room deletion adapter for team chat recent interactions that deletes by teammateId, binding the
 * entity's teammate id into the single placeholder.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat2.TeamChatRecentInteractionEntity;
import com.selderia.mobile.data.local.database.DataBase;

public final class TeamChatRecentInteractionDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    final TeamChatRecentInteractionDaoImpl dao;
    
    public TeamChatRecentInteractionDeletionAdapter(TeamChatRecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
    
    @Override
    public final String createQuery() {
        return "DELETE FROM `teamchat_recent_interactions` WHERE `teammateId` = ?";
    }
    
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        TeamChatRecentInteractionEntity interaction = (TeamChatRecentInteractionEntity) entity;
        // A null teammate id binds NULL, and `teammateId` = NULL matches no row in SQL, so such an
        // entity deletes nothing.
        if (interaction.getTeammateId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, interaction.getTeammateId());
        }
    }
}
