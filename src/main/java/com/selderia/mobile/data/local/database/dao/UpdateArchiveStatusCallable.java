/*
 * Sets the archived flag for the rows of one channel: it binds the flag and the channel id into
 * the DAO's shared archive-status statement and runs it in a transaction. The DAO's setConnected
 * builds one of these for each call.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateArchiveStatusCallable implements Callable<Unit> {
    final RecentInteractionDaoImpl dao;

    final boolean archive;

    final String channelId;

    public UpdateArchiveStatusCallable(RecentInteractionDaoImpl
                                               recentInteractionDaoImpl, boolean status, String userId) {
        this.dao = recentInteractionDaoImpl;
        this.archive = status;
        this.channelId = userId;
    }

    @Override
    public Unit call() {
        final SupportSQLiteStatement _stmt = RecentInteractionDaoImpl.getUpdateArchiveStatusStatement(dao).acquire();
        int _argIndex = 1;
        int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which matches the
        // isArchived=0 and isArchived=1 tests in the DAO's observe queries.
        if (archive) {
            _tmp = 1;
        } else {
            _tmp = 0;
        }
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // A null channel id is bound as SQL NULL instead of failing the bind.
        if (channelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelId);
        }
        RecentInteractionDaoImpl.getDatabase(dao).beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            RecentInteractionDaoImpl.getDatabase(dao).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            RecentInteractionDaoImpl.getDatabase(dao).endTransaction();
            // Releasing in finally, after the transaction ends, gives the shared statement back
            // even when execution throws.
            RecentInteractionDaoImpl.getUpdateArchiveStatusStatement(dao).release(_stmt);
        }
    }
}
