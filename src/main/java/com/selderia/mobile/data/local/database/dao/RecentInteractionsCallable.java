/*
 * Runs a prepared recent_interactions query and turns every cursor row into a
 * RecentInteractionEntity, returning them as an ArrayList in cursor order. Column positions are
 * looked up by name once, before the loop. Plain text columns become null when stored as NULL,
 * integer flags become booleans, enum-like columns go through the DAO's converter methods, and the
 * three date columns go through DateTimeConverter. The query object belongs to this callable: call
 * never releases it, so the same query can run again.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import app.chat.MessageStatus;
import app.chat.model.RecentInteractionEntity;
import app.interaction.Direction;
import app.interaction.InteractionType;
import app.model.ChannelType;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import com.selderia.mobile.data.local.database.DateTimeConverter;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class RecentInteractionsCallable implements Callable {
    /**
     * The DAO whose static helpers give access to the database and to the column converters.
     */
    final RecentInteractionDaoImpl dao;

    /**
     * The query, with its arguments already bound; every call reuses it unchanged.
     */
    final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        // The cursor comes from the DAO's database, reached through RecentInteractionDaoImpl's
        // static getter.
        Cursor _cursor = RecentInteractionDaoImpl.getDatabase(dao).query(statement);

        ArrayList _result;
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
            // result set missing any of the 21 expected columns fails before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
            int _cursorIndexOfChannelValue = CursorUtil.getColumnIndexOrThrow(_cursor, "channelValue");
            int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            int _cursorIndexOfIsArchived = CursorUtil.getColumnIndexOrThrow(_cursor, "isArchived");
            int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderName");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            int _cursorIndexOfTextBody = CursorUtil.getColumnIndexOrThrow(_cursor, "text_body");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfLastname = CursorUtil.getColumnIndexOrThrow(_cursor, "lastname");
            int _cursorIndexOfFirstname = CursorUtil.getColumnIndexOrThrow(_cursor, "firstname");
            int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
            int _cursorIndexOfUnclassifiedChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "unclassifiedChannelId");
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCreatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDt");
            int _cursorIndexOfUpdatedDt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDt");
            // The list is sized to the row count up front, and a query with no rows yields an
            // empty list, not null.
            _result = new ArrayList(_cursor.getCount());

            // Rows are read in the order the query returns them, and each pass fills all 21
            // constructor arguments from the current row.
            while (_cursor.moveToNext()) {
                // isNull is checked first so that a NULL text column maps to null rather than to
                // whatever getString returns for it.
                String id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                // The channel type text goes straight to the DAO's converter with no null check
                // here, so toChannelType decides what a NULL becomes.
                ChannelType channelType = RecentInteractionDaoImpl.toChannelType(dao, _cursor.getString(_cursorIndexOfChannelType));
                String channelValue = _cursor.isNull(_cursorIndexOfChannelValue) ? null : _cursor.getString(_cursorIndexOfChannelValue);
                String channelId = _cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId);
                // Flags are stored as integers: 0 reads as false, and any other value, such as 1,
                // reads as true.
                boolean isArchived = _cursor.getInt(_cursorIndexOfIsArchived) != 0;
                boolean isBlocked = _cursor.getInt(_cursorIndexOfIsBlocked) != 0;
                String senderName = _cursor.isNull(_cursorIndexOfSenderName) ? null : _cursor.getString(_cursorIndexOfSenderName);
                String userId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getString(_cursorIndexOfUserId);
                String textBody = _cursor.isNull(_cursorIndexOfTextBody) ? null : _cursor.getString(_cursorIndexOfTextBody);
                InteractionType type = RecentInteractionDaoImpl.toInteractionType(dao, _cursor.getString(_cursorIndexOfType));
                Direction direction = RecentInteractionDaoImpl.toDirection(dao, _cursor.getString(_cursorIndexOfDirection));
                MessageStatus status = RecentInteractionDaoImpl.toMessageStatus(dao, _cursor.getString(_cursorIndexOfStatus));
                String contactId = _cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getString(_cursorIndexOfContactId);
                String avatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                String lastname = _cursor.isNull(_cursorIndexOfLastname) ? null : _cursor.getString(_cursorIndexOfLastname);
                String firstname = _cursor.isNull(_cursorIndexOfFirstname) ? null : _cursor.getString(_cursorIndexOfFirstname);
                String preferredName = _cursor.isNull(_cursorIndexOfPreferredName) ? null : _cursor.getString(_cursorIndexOfPreferredName);
                String unclassifiedChannelId = _cursor.isNull(_cursorIndexOfUnclassifiedChannelId) ? null : _cursor.getString(_cursorIndexOfUnclassifiedChannelId);
                // Dates are stored as long values and rebuilt as LocalDateTime one column at a
                // time. The date, createdDt and updatedDt columns each repeat the same converter
                // lookup and conversion.
                long dateMillis = _cursor.getLong(_cursorIndexOfDate);
                // null-checks the converter
                RecentInteractionDaoImpl.getLocalDateTimeConverter(dao).getClass();
                LocalDateTime date = DateTimeConverter.fromEpochMillis(dateMillis);
                long createdMillis = _cursor.getLong(_cursorIndexOfCreatedDt);
                RecentInteractionDaoImpl.getLocalDateTimeConverter(dao).getClass();
                LocalDateTime createdDt = DateTimeConverter.fromEpochMillis(createdMillis);
                long updatedMillis = _cursor.getLong(_cursorIndexOfUpdatedDt);
                RecentInteractionDaoImpl.getLocalDateTimeConverter(dao).getClass();
                LocalDateTime updatedDt = DateTimeConverter.fromEpochMillis(updatedMillis);
                // The argument order must match the RecentInteractionEntity constructor, so
                // changing the order there means reordering this call.
                _result.add(new RecentInteractionEntity(id, channelType, channelValue, channelId, isArchived, isBlocked, senderName, userId, textBody, type, direction, status, contactId, avatar, lastname, firstname, preferredName, unclassifiedChannelId, date, createdDt, updatedDt));
            }
        } finally {
            // Closing the cursor in finally frees it even when a column lookup or conversion
            // throws. The query object stays open for the next call.
            _cursor.close();
        }

        return _result;
    }

    // releases the query when this callable is collected
    @Override
    public final void finalize() {
        this.statement.release();
    }

    public RecentInteractionsCallable(RecentInteractionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
