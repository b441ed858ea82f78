/*
 * Writes a new message status for recent interactions picked by a contact id and a channel id. It
 * converts the enum to its stored text and runs the DAO's shared status statement inside a
 * transaction. The DAO's searchUsers builds one of these for each call.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.chat.MessageStatus;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateStatusCallable implements Callable<Unit> {
    final RecentInteractionDaoImpl dao;

    final MessageStatus status;

    final String contactId;

    final String unclassifiedChannelId;

    public UpdateStatusCallable(RecentInteractionDaoImpl
                                        recentInteractionDaoImpl, MessageStatus text, String message, String to) {
        this.dao = recentInteractionDaoImpl;
        this.status = text;
        this.contactId = message;
        this.unclassifiedChannelId = to;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement _stmt = RecentInteractionDaoImpl.getUpdateStatusStatement(dao).acquire();
        int _argIndex = 1;
        // The status goes to placeholder 1 as the text that fromMessageStatus returns, so SENT is
        // stored as "SENT" and READ as "READ". A null status is bound as SQL NULL.
        if (status == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, RecentInteractionDaoImpl.fromMessageStatus(dao, status));
        }
        _argIndex = 2;
        // The contact id goes to placeholder 2 and the channel id to placeholder 3, each bound as
        // SQL NULL when missing.
        if (contactId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, contactId);
        }
        _argIndex = 3;
        if (unclassifiedChannelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, unclassifiedChannelId);
        }
        RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
        try {
            // If execution throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the change back.
            _stmt.executeUpdateDelete();
            RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
            RecentInteractionDaoImpl.getUpdateStatusStatement(dao).release(_stmt);
        }
    }
}
