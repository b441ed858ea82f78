/*
 * Maps the rows of a dao-prepared Room query to TeamChatRecentInteractionEntity objects, row for
 * row like QueryTeamchatInteractionsCallable. call queries the dao's database and finds the 14
 * columns by name once. It then converts each row: nullable text with isNull checks, enum-like
 * columns through the dao's converters, createdDt from a long via DateTimeConverter, and isRoom as
 * a nullable flag. The query is released in finalize, and the cursor is closed in finally.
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

public final class QueryTeamchatInteractionsCopyCallable implements Callable<List<TeamChatRecentInteractionEntity>> {
    final TeamChatRecentInteractionDaoImpl daoImpl;
    final RoomSQLiteQuery statement;
    public QueryTeamchatInteractionsCopyCallable(final TeamChatRecentInteractionDaoImpl dao, final RoomSQLiteQuery query) {
        daoImpl = dao;
        statement = query;
    }

    @Override
    public void finalize() {
        // The query goes back to Room's pool only at garbage collection, so it stays bound and
        // usable for every call made before then.
        statement.release();
    }

    @Override
    public List<TeamChatRecentInteractionEntity> call() {
        // These holders are declared once and overwritten for every row. All are assigned on each
        // pass before use, so nothing leaks between rows.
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
        // The query is run directly, with no transaction, on the database taken from the dao's
        // static getDb accessor.
        final Cursor cursor = TeamChatRecentInteractionDaoImpl.getDb(daoImpl).query(statement);
        try {
            // getColumnIndexOrThrow fails if a column is absent, so the SQL behind this query must
            // select every one of the 14 names.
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
                // type, status and direction are read without an isNull check and converted by the
                // dao's methods. Any NULL handling is left to those converters.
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
                // The same applies to task status: the raw string, possibly null, goes straight to
                // stringToTaskStatus.
                final String _tmp_3 = cursor.getString(taskStatusIndex);
                tmpTaskStatus = TeamChatRecentInteractionDaoImpl.stringToTaskStatus(daoImpl, _tmp_3);
                // taskId is read as a primitive int, so NULL becomes 0.
                tmpTaskId = cursor.getInt(taskIdIndex);
                // The stored long is converted by DateTimeConverter.fromEpochMillis. A NULL would
                // reach the converter as 0.
                final long _tmp_4 = cursor.getLong(createdDtIndex);
                tmpCreatedDt = DateTimeConverter.fromEpochMillis(_tmp_4);
                // Decoding through an Integer first keeps NULL as null. 0 gives false and any
                // other value gives true.
                final Integer _tmp_5;
                if (cursor.isNull(isRoomIndex)) _tmp_5 = null;
                else _tmp_5 = cursor.getInt(isRoomIndex);
                if (_tmp_5 == null) tmpIsRoom = null;
                else tmpIsRoom = _tmp_5 != 0;
                // Arguments must stay in the constructor's parameter order, since several
                // neighbours share the String type and a swap would still compile.
                result.add(new TeamChatRecentInteractionEntity(tmpId, tmpTeammateId, tmpType, tmpStatus, tmpDirection, tmpText, tmpFilename, tmpFileUrl, tmpFiletype, tmpTaskTitle, tmpTaskStatus, tmpTaskId, tmpCreatedDt, tmpIsRoom));
            }
            return result;
        } finally {
            // The finally block frees the cursor even if a column lookup or conversion throws.
            cursor.close();
        }
    }
}
