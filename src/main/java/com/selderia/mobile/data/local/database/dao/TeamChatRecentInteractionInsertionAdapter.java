/*
 * Writes a TeamChatRecentInteractionEntity into teamchat_recent_interactions as Room's insertion
 * adapter. createQuery supplies an INSERT OR REPLACE over fourteen columns, and bind fills the
 * placeholders from the entity's getters. Enum fields are stored as text whose spellings must
 * match the DAO's string-to-enum converters used by TeammateInteractionLoader. The creation time
 * is stored as epoch milliseconds, and the room flag as 1, 0 or NULL.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.InteractionDirection;
import app.chat.MessageType;
import app.chat2.TeamChatRecentInteractionEntity;
import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;
import models.TaskStatus;

import java.time.LocalDateTime;

public final class TeamChatRecentInteractionInsertionAdapter extends EntityInsertionAdapter {
    final TeamChatRecentInteractionDaoImpl dao;
    
    public TeamChatRecentInteractionInsertionAdapter(TeamChatRecentInteractionDaoImpl dao, DataBase database) {
        super(database);
        this.dao = dao;
    }
    
    @Override
    public final String createQuery() {
        // The column-list order fixes the bind indexes, from id at 1 and teammateId at 2 through
        // to isRoom at 14. OR REPLACE removes a stored row that conflicts on a key and writes this
        // one in its place.
        return "INSERT OR REPLACE INTO `teamchat_recent_interactions` (`id`,`teammateId`,`type`,`status`,`direction`,`text`,`filename`,`fileUrl`,`filetype`,`taskTitle`,`taskStatus`,`taskId`,`createdDt`,`isRoom`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
    
    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        TeamChatRecentInteractionEntity interaction = (TeamChatRecentInteractionEntity) entity;
        // Each nullable text field binds NULL when absent, because the platform statement's
        // bindString rejects a null value.
        if (interaction.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, interaction.getId());
        }
        if (interaction.getTeammateId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, interaction.getTeammateId());
        }
        // The type is stored as its upper-case name, for example FILE as "FILE", which
        // stringToType reads back. Any value not listed throws IllegalArgumentException.
        MessageType type = interaction.getType();
        if (type == null) {
            statement.bindNull(3);
        } else {
            MessageType typeValue = interaction.getType();
            String typeString;
            if (typeValue == null) {
                typeString = null;
            } else {
                switch (typeValue) {
                    case MESSAGE:
                        typeString = "MESSAGE";
                        break;
                    case FILE:
                        typeString = "FILE";
                        break;
                    case TASK:
                        typeString = "TASK";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + typeValue);
                }
            }
            statement.bindString(3, typeString);
        }
        if (interaction.getStatus() == null) {
            statement.bindNull(4);
        } else {
            // Status text comes from the DAO's shared statusToString, the same mapping that
            // stringToStatus reverses.
            statement.bindString(4, TeamChatRecentInteractionDaoImpl.statusToString(dao, interaction.getStatus()));
        }
        if (interaction.getDirection() == null) {
            statement.bindNull(5);
        } else {
            // Direction is stored as "OUTGOING" or "INCOMING", the only two strings
            // stringToDirection accepts.
            InteractionDirection direction = interaction.getDirection();
            String directionString;
            if (direction == null) {
                directionString = null;
            } else {
                switch (direction) {
                    case OUTGOING:
                        directionString = "OUTGOING";
                        break;
                    case INCOMING:
                        directionString = "INCOMING";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + direction);
                }
            }
            statement.bindString(5, directionString);
        }
        if (interaction.getText() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, interaction.getText());
        }
        if (interaction.getFilename() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, interaction.getFilename());
        }
        if (interaction.getFileUrl() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, interaction.getFileUrl());
        }
        if (interaction.getFiletype() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, interaction.getFiletype());
        }
        if (interaction.getTaskTitle() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, interaction.getTaskTitle());
        }
        if (interaction.getTaskStatus() == null) {
            statement.bindNull(11);
        } else {
            // Task status keeps the enum's capitalisation ("Open", "Done" or "Archived"), matching
            // stringToTaskStatus.
            TaskStatus taskStatus = interaction.getTaskStatus();
            String taskStatusString;
            if (taskStatus == null) {
                taskStatusString = null;
            } else {
                switch (taskStatus) {
                    case Open:
                        taskStatusString = "Open";
                        break;
                    case Done:
                        taskStatusString = "Done";
                        break;
                    case Archived:
                        taskStatusString = "Archived";
                        break;
                    default:
                        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + taskStatus);
                }
            }
            statement.bindString(11, taskStatusString);
        }
        // taskId has no null branch and is always bound as a number.
        statement.bindLong(12, interaction.getTaskId());
        LocalDateTime createdDt = interaction.getCreatedDt();
        // The creation time is stored as the long returned by DateTimeConverter.toEpochMillis. The
        // loader turns it back with fromEpochMillis, and the paged queries sort on this number,
        // newest first.
        statement.bindLong(13, DateTimeConverter.toEpochMillis(createdDt));
        // The Boolean room flag becomes 1 for true, 0 for false and NULL when unset. A NULL row is
        // left out of both the isRoom=1 and the isRoom=0 page queries.
        Integer isRoomValue = null;
        if (interaction.isRoom() != null) {
            isRoomValue = interaction.isRoom().booleanValue() ? 1 : 0;
        }
        if (isRoomValue == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, isRoomValue.intValue());
        }
    }
}
