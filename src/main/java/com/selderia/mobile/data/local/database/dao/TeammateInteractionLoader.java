/*
 * Loads at most one team chat recent interaction from an already bound query and turns the first
 * row into a TeamChatRecentInteractionEntity. It resolves every column index by name before
 * reading any values. The DAO's static converters turn stored text back into enums, and the epoch
 * milliseconds and 0/1 room flag become LocalDateTime and Boolean. The query is released at the
 * end of call, so each loader instance serves a single call.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.chat.InteractionDirection;
import app.chat.MessageStatus;
import app.chat.MessageType;
import app.chat2.TeamChatRecentInteractionEntity;
import com.selderia.mobile.data.local.database.DateTimeConverter;
import models.TaskStatus;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

public final class TeammateInteractionLoader implements Callable<TeamChatRecentInteractionEntity> {
    final TeamChatRecentInteractionDaoImpl dao;
    final RoomSQLiteQuery statement;

    public TeammateInteractionLoader(TeamChatRecentInteractionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final TeamChatRecentInteractionEntity call() {
        // Runs the query on the DAO's database. The cursor is closed and the query released in
        // finally, even if a converter throws.
        Cursor cursor = TeamChatRecentInteractionDaoImpl.getDb(dao).query(statement);
        try {
            // getColumnIndexOrThrow fails at once if the result has no column of that name, so a
            // schema mismatch surfaces here rather than as a wrongly filled field.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int teammateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "teammateId");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int directionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int filenameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
            int fileUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            int filetypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "filetype");
            int taskTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskTitle");
            int taskStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskStatus");
            int taskIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            int createdDtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt");
            int isRoomColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isRoom");
            // Only the first row is read and any further matches are ignored; an empty result
            // returns null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                String teammateId = cursor.isNull(teammateIdColumn) ? null : cursor.getString(teammateIdColumn);
                // Enum columns go straight to the converters, which turn a null string into null
                // and throw IllegalArgumentException on any spelling they do not know.
                MessageType type = TeamChatRecentInteractionDaoImpl.stringToType(dao, cursor.getString(typeColumn));
                MessageStatus status = TeamChatRecentInteractionDaoImpl.stringToStatus(dao, cursor.getString(statusColumn));
                InteractionDirection direction = TeamChatRecentInteractionDaoImpl.stringToDirection(dao, cursor.getString(directionColumn));
                String text = cursor.isNull(textColumn) ? null : cursor.getString(textColumn);
                String filename = cursor.isNull(filenameColumn) ? null : cursor.getString(filenameColumn);
                String fileUrl = cursor.isNull(fileUrlColumn) ? null : cursor.getString(fileUrlColumn);
                String filetype = cursor.isNull(filetypeColumn) ? null : cursor.getString(filetypeColumn);
                String taskTitle = cursor.isNull(taskTitleColumn) ? null : cursor.getString(taskTitleColumn);
                TaskStatus taskStatus = TeamChatRecentInteractionDaoImpl.stringToTaskStatus(dao, cursor.getString(taskStatusColumn));
                int taskId = cursor.getInt(taskIdColumn);
                long createdDtMillis = cursor.getLong(createdDtColumn);
                LocalDateTime createdDt = DateTimeConverter.fromEpochMillis(createdDtMillis);
                // The room flag is read as NULL, 0 or non-zero: NULL gives null, 0 gives false,
                // and any other value, such as 1, gives true.
                Integer isRoomValue = cursor.isNull(isRoomColumn) ? null : Integer.valueOf(cursor.getInt(isRoomColumn));
                Boolean isRoom;
                if (isRoomValue != null) {
                    isRoom = Boolean.valueOf(isRoomValue.intValue() != 0);
                } else {
                    isRoom = null;
                }
                // The constructor arguments follow the same fourteen-column order that the
                // insertion adapter binds.
                return new TeamChatRecentInteractionEntity(id, teammateId, type, status, direction, text, filename, fileUrl, filetype, taskTitle, taskStatus, taskId, createdDt, isRoom);
            }
            return null;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}
