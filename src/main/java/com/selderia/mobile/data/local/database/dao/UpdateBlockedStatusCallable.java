/*
 * Sets the blocked flag on recent interactions picked by a contact id and a channel id, using the
 * DAO's shared blocked-status statement inside a transaction. The DAO's updateUserConnection
 * builds one of these for each call.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateBlockedStatusCallable implements Callable<Unit> {
    final RecentInteractionDaoImpl dao;

    final boolean isBlocked;

    final String contactId;

    final String unclassifiedChannelId;

    public UpdateBlockedStatusCallable(RecentInteractionDaoImpl
                                               recentInteractionDaoImpl, boolean status, String userId, String id) {
        this.dao = recentInteractionDaoImpl;
        this.isBlocked = status;
        this.contactId = userId;
        this.unclassifiedChannelId = id;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = RecentInteractionDaoImpl.getUpdateBlockedStatusStatement(dao).acquire();
        // Placeholder order is fixed: 1 takes the flag, 2 the contact id and 3 the channel id, so
        // the statement's SQL has to keep that order.
        int _argIndex = 1;
        int _tmp;
        // true is bound as 1 and false as 0, the same integers that the isBlocked=0 and
        // isBlocked=1 filters in the DAO's queries test.
        if (isBlocked) {
            _tmp = 1;
        } else {
            _tmp = 0;
        }
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (contactId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contactId);
        }
        _argIndex = 3;
        // Either id may be null and is then bound as SQL NULL, so the statement still runs when a
        // value is missing.
        if (unclassifiedChannelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, unclassifiedChannelId);
        }
        RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
            // The statement is released only after endTransaction, so it is never returned to the
            // DAO while still in use.
            RecentInteractionDaoImpl.getUpdateBlockedStatusStatement(dao).release(_stmt);
        }
    }
}
