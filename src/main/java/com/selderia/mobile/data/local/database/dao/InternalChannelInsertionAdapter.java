/*
 * Writes InternalChannelEntity objects into internal_channels through Room's insertion adapter,
 * which compiles the query and calls bind for each entity. Strings are stored as text or NULL. The
 * four plain flags are stored as 1 or 0. The nullable recording flag is stored as 1, 0 or NULL.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.InternalChannelEntity;

import com.selderia.mobile.data.local.database.DataBase;

public final class InternalChannelInsertionAdapter extends EntityInsertionAdapter<InternalChannelEntity> {
    final InternalChannelDaoImpl daoImpl;
    public InternalChannelInsertionAdapter(final InternalChannelDaoImpl dao, final DataBase db) {
        super(db);
        daoImpl = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means a row that clashes with an existing one on a unique or primary key
        // replaces it instead of failing, so inserting a channel again overwrites it. The 16
        // placeholders follow the order of the column list.
        return "INSERT OR REPLACE INTO `internal_channels` (`channelId`,`channelName`,`channelType`,`channelValue`,`createdDt`,`isRecordDisabled`,`tenantId`,`textEnabled`,`updatedDt`,`videoEnabled`,`voiceEnabled`,`recording`,`forwarding`,`businessHours`,`customVoiceMailUrl`,`incomingCustomMessageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Indexes are 1-based and must match the column order in createQuery. Moving a column there
     * without renumbering here would store values in the wrong columns.
     */
    @Override
    public void bind(final SupportSQLiteStatement statement, final InternalChannelEntity entity) {
        if (entity.getChannelId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getChannelId());
        }
        if (entity.getChannelName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getChannelName());
        }
        if (entity.getChannelType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getChannelType());
        }
        if (entity.getChannelValue() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getChannelValue());
        }
        if (entity.getCreatedDt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getCreatedDt());
        }
        // Non-null boolean flags are stored as integers. For example, isRecordDisabled true binds
        // 1 and false binds 0, which the query callable reads back with != 0.
        final int _tmp;
        _tmp = entity.isRecordDisabled() ? 1 : 0;
        statement.bindLong(6, (long)_tmp);
        if (entity.getTenantId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getTenantId());
        }
        final int _tmp_1;
        _tmp_1 = entity.isTextEnabled() ? 1 : 0;
        statement.bindLong(8, (long)_tmp_1);
        if (entity.getUpdatedDt() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getUpdatedDt());
        }
        final int _tmp_2;
        _tmp_2 = entity.isVideoEnabled() ? 1 : 0;
        statement.bindLong(10, (long)_tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isVoiceEnabled() ? 1 : 0;
        statement.bindLong(11, (long)_tmp_3);
        // recording is a nullable Boolean and keeps three states: null binds NULL, true binds 1,
        // false binds 0. Folding null into 0 would lose the unset state, which the query callable
        // restores as null.
        final Integer _tmp_4;
        if (entity.getRecording() == null) {
            _tmp_4 = null;
        } else {
            _tmp_4 = entity.getRecording() ? 1 : 0;
        }
        if (_tmp_4 == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, (long)_tmp_4);
        }
        // The remaining text fields use the same null check. Only null becomes NULL, while an
        // empty string is stored as it is.
        if (entity.getForwarding() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getForwarding());
        }
        if (entity.getBusinessHours() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getBusinessHours());
        }
        if (entity.getCustomVoiceMailUrl() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getCustomVoiceMailUrl());
        }
        if (entity.getIncomingCustomMessageUrl() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getIncomingCustomMessageUrl());
        }
    }
}
