/*
 * Turns rows of a Room query into TeamChatRecentInteractionEntity objects. call runs the dao's
 * prepared query and resolves the 14 column indexes by name once. For each row it reads text
 * columns with null checks and hands type, status, direction and task status text to the dao's
 * converters. It converts createdDt from a long through DateTimeConverter and decodes isRoom as a
 * nullable flag. The query is kept until finalize releases it, and the cursor is closed in
 * finally.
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

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import models.TaskStatus;

public final class QueryTeamchatInteractionsCallable implements Callable<List<TeamChatRecentInteractionEntity>> {
    final TeamChatRecentInteractionDaoImpl daoImpl;
    final RoomSQLiteQuery statement;
    public QueryTeamchatInteractionsCallable(final TeamChatRecentInteractionDaoImpl dao, final RoomSQLiteQuery query) {
        daoImpl = dao;
        statement = query;
    }

    @Override
    public void finalize() {
        // Returns the prepared query to Room's pool only when this callable is collected, so each
        // call made before then can still use it.
        statement.release();
    }

    @Override
    public List<TeamChatRecentInteractionEntity> call() {
        // Row variables live outside the loop and are reassigned for every row. Each is set on
        // every pass before the entity is built, so no value carries over from one row to the
        // next.
        String tmpId;
        String tmpTeammateId;
        MessageType tmpType;
        MessageStatus tmpStatus;
        InteractionDirection tmpDirection;
        String tmpText;
        String tmpFilename;
        String tmpFileUrl;
        String tmpFiletype;
        String tmpTaskTitle;
        TaskStatus tmpTaskStatus;
        LocalDateTime tmpCreatedDt;
        int tmpTaskId;
        Boolean tmpIsRoom;
        // The query runs without a transaction, on the database reached through the dao's static
        // getDb accessor.
        final Cursor cursor = TeamChatRecentInteractionDaoImpl.getDb(daoImpl).query(statement);
        try {
            // Each lookup throws if the query does not select that column, so the dao's SQL must
            // return all 14 names.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int teammateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teammateId");
            final int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int directionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direction");
            final int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int filenameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filename");
            final int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUrl");
            final int filetypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filetype");
            final int taskTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskTitle");
            final int taskStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskStatus");
            final int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
            final int createdDtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt");
            final int isRoomIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRoom");
            final List<TeamChatRecentInteractionEntity> result = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                if (cursor.isNull(idIndex)) tmpId = null;
                else tmpId = cursor.getString(idIndex);
                if (cursor.isNull(teammateIdIndex)) tmpTeammateId = null;
                else tmpTeammateId = cursor.getString(teammateIdIndex);
                // Unlike the plain text columns, type is read without an isNull check and the raw
                // string goes straight to the dao's stringToType converter. How a NULL is handled
                // therefore rests on that converter.
                final String _tmp = cursor.getString(typeIndex);
                tmpType = TeamChatRecentInteractionDaoImpl.stringToType(daoImpl, _tmp);
                final String _tmp_1 = cursor.getString(statusIndex);
                tmpStatus = TeamChatRecentInteractionDaoImpl.stringToStatus(daoImpl, _tmp_1);
                final String _tmp_2 = cursor.getString(directionIndex);
                tmpDirection = TeamChatRecentInteractionDaoImpl.stringToDirection(daoImpl, _tmp_2);
                if (cursor.isNull(textIndex)) tmpText = null;
                else tmpText = cursor.getString(textIndex);
                if (cursor.isNull(filenameIndex)) tmpFilename = null;
                else tmpFilename = cursor.getString(filenameIndex);
                if (cursor.isNull(fileUrlIndex)) tmpFileUrl = null;
                else tmpFileUrl = cursor.getString(fileUrlIndex);
                if (cursor.isNull(filetypeIndex)) tmpFiletype = null;
                else tmpFiletype = cursor.getString(filetypeIndex);
                if (cursor.isNull(taskTitleIndex)) tmpTaskTitle = null;
                else tmpTaskTitle = cursor.getString(taskTitleIndex);
                // Task status follows the same pattern as type, with no null check before the
                // dao's stringToTaskStatus converter.
                final String _tmp_3 = cursor.getString(taskStatusIndex);
                tmpTaskStatus = TeamChatRecentInteractionDaoImpl.stringToTaskStatus(daoImpl, _tmp_3);
                // taskId is a primitive int, so a NULL in this column reads as 0.
                tmpTaskId = cursor.getInt(taskIdIndex);
                // createdDt is stored as a long and turned into a LocalDateTime by
                // DateTimeConverter.fromEpochMillis. A NULL here would read as 0 before
                // conversion.
                final long _tmp_4 = cursor.getLong(createdDtIndex);
                tmpCreatedDt = DateTimeConverter.fromEpochMillis(_tmp_4);
                // isRoom keeps three states: NULL gives null, 0 gives false, and any other value
                // gives true.
                final Integer _tmp_5;
                if (cursor.isNull(isRoomIndex)) _tmp_5 = null;
                else _tmp_5 = cursor.getInt(isRoomIndex);
                if (_tmp_5 == null) tmpIsRoom = null;
                else tmpIsRoom = _tmp_5 != 0;
                // Arguments follow the constructor's parameter order. Swapping two same-typed
                // values, such as two string fields, would compile but fill the wrong fields.
                result.add(new TeamChatRecentInteractionEntity(tmpId, tmpTeammateId, tmpType, tmpStatus, tmpDirection, tmpText, tmpFilename, tmpFileUrl, tmpFiletype, tmpTaskTitle, tmpTaskStatus, tmpTaskId, tmpCreatedDt, tmpIsRoom));
            }
            return result;
        } finally {
            // The cursor is closed even when a lookup or a converter throws partway through.
            cursor.close();
        }
    }
}
