/*
 * Reads internal_channels rows into InternalChannelEntity objects for a Room query prepared by the
 * dao. call runs the query on the dao's database and looks up each column index once by name. It
 * then walks the cursor and converts each row, so the list holds one entity per row in cursor
 * order. The RoomSQLiteQuery is held until finalize returns it to Room's pool, and the cursor is
 * closed in a finally block whether call returns or throws.
 */
package com.selderia.mobile.data.local.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.chat.model.InternalChannelEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class QueryInternalChannelsCallable implements Callable<List<InternalChannelEntity>> {
    final InternalChannelDaoImpl daoImpl;
    /**
     * This is the prepared query, with its arguments already bound by the dao. It is released in
     * finalize, not at the end of call.
     */
    final RoomSQLiteQuery statement;
    public QueryInternalChannelsCallable(final InternalChannelDaoImpl dao, final RoomSQLiteQuery query) {
        daoImpl = dao;
        statement = query;
    }

    /**
     * Returns the query to Room's shared pool only when this callable is garbage collected. Until
     * then it stays usable for each call made.
     */
    @Override
    public void finalize() {
       statement.release();
    }

    @Override
    public List<InternalChannelEntity> call() {
        // The query runs without a transaction, on the database reached through the dao's static
        // getDb accessor.
        final Cursor cursor = InternalChannelDaoImpl.getDb(daoImpl).query(statement);
        try {
            // Each lookup by name throws if the result lacks that column. A query that selects
            // only some of the 16 columns therefore fails here instead of producing partial
            // entities.
            final int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int channelNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelName");
            final int channelTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelType");
            final int channelValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelValue");
            final int createdDtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdDt");
            final int isRecordDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRecordDisabled");
            final int tenantIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tenantId");
            final int textEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "textEnabled");
            final int updatedDtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedDt");
            final int videoEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoEnabled");
            final int voiceEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voiceEnabled");
            final int recordingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "recording");
            final int forwardingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwarding");
            final int businessHoursIndex = CursorUtil.getColumnIndexOrThrow(cursor, "businessHours");
            final int customVoiceMailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customVoiceMailUrl");
            final int incomingCustomMessageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "incomingCustomMessageUrl");
            // Presizing to the row count avoids regrowing the list. An empty result has count 0,
            // the loop never runs, and an empty list is returned.
            final List<InternalChannelEntity> result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row.
            while(cursor.moveToNext()) {
                final String tmpChannelId;
                if (cursor.isNull(channelIdIndex)) tmpChannelId = null;
                else tmpChannelId = cursor.getString(channelIdIndex);
                final String tmpChannelName;
                if (cursor.isNull(channelNameIndex)) tmpChannelName = null;
                else tmpChannelName = cursor.getString(channelNameIndex);
                final String tmpChannelType;
                if (cursor.isNull(channelTypeIndex)) tmpChannelType = null;
                else tmpChannelType = cursor.getString(channelTypeIndex);
                final String tmpChannelValue;
                if (cursor.isNull(channelValueIndex)) tmpChannelValue = null;
                else tmpChannelValue = cursor.getString(channelValueIndex);
                final String tmpCreatedDt;
                if (cursor.isNull(createdDtIndex)) tmpCreatedDt = null;
                else tmpCreatedDt = cursor.getString(createdDtIndex);
                // Non-null flags treat any nonzero integer as true: 1 or 5 gives true, 0 gives
                // false. A NULL in such a column reads as 0, so it becomes false.
                final boolean tmpIsRecordDisabled;
                final int tmp;
                tmp = cursor.getInt(isRecordDisabledIndex);
                tmpIsRecordDisabled = tmp != 0;
                final String tmpTenantId;
                if (cursor.isNull(tenantIdIndex)) tmpTenantId = null;
                else tmpTenantId = cursor.getString(tenantIdIndex);
                final boolean tmpTextEnabled;
                final int tmp_1;
                tmp_1 = cursor.getInt(textEnabledIndex);
                tmpTextEnabled = tmp_1 != 0;
                final String tmpUpdatedDt;
                if (cursor.isNull(updatedDtIndex)) tmpUpdatedDt = null;
                else tmpUpdatedDt = cursor.getString(updatedDtIndex);
                final boolean tmpVideoEnabled;
                final int tmp_2;
                tmp_2 = cursor.getInt(videoEnabledIndex);
                tmpVideoEnabled = tmp_2 != 0;
                final boolean tmpVoiceEnabled;
                final int tmp_3;
                tmp_3 = cursor.getInt(voiceEnabledIndex);
                tmpVoiceEnabled = tmp_3 != 0;
                // recording is decoded in two steps so that NULL stays null: NULL gives null, 0
                // gives false, 1 gives true. This mirrors what the adapters write.
                final Boolean tmpRecording;
                final Integer tmp_4;
                if (cursor.isNull(recordingIndex)) tmp_4 = null;
                else tmp_4 = cursor.getInt(recordingIndex);
                if (tmp_4 == null) tmpRecording = null;
                else tmpRecording = tmp_4 != 0;
                final String tmpForwarding;
                if (cursor.isNull(forwardingIndex)) tmpForwarding = null;
                else tmpForwarding = cursor.getString(forwardingIndex);
                final String tmpBusinessHours;
                if (cursor.isNull(businessHoursIndex)) tmpBusinessHours = null;
                else tmpBusinessHours = cursor.getString(businessHoursIndex);
                final String tmpCustomVoiceMailUrl;
                if (cursor.isNull(customVoiceMailUrlIndex)) tmpCustomVoiceMailUrl = null;
                else tmpCustomVoiceMailUrl = cursor.getString(customVoiceMailUrlIndex);
                final String tmpIncomingCustomMessageUrl;
                if (cursor.isNull(incomingCustomMessageUrlIndex)) tmpIncomingCustomMessageUrl = null;
                else tmpIncomingCustomMessageUrl = cursor.getString(incomingCustomMessageUrlIndex);
                // Arguments follow the constructor's parameter order. Swapping two same-typed
                // values, such as two strings, would still compile but would fill the wrong
                // fields.
                result.add(new InternalChannelEntity(tmpChannelId, tmpChannelName, tmpChannelType, tmpChannelValue, tmpCreatedDt, tmpIsRecordDisabled, tmpTenantId, tmpTextEnabled, tmpUpdatedDt, tmpVideoEnabled, tmpVoiceEnabled, tmpRecording, tmpForwarding, tmpBusinessHours, tmpCustomVoiceMailUrl, tmpIncomingCustomMessageUrl));
            }
            return result;
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a read throws.
            cursor.close();
        }
    }
}
