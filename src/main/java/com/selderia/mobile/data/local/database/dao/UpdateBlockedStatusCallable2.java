/*
 * Sets the isBlocked flag of one contacts row by id, running UserDaoImpl's shared blocked-status
 * statement inside a transaction. UserDaoImpl.updateChatRoomStatus creates this callable and hands
 * it to CoroutinesRoom.execute.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateBlockedStatusCallable2 implements Callable {

    final UserDaoImpl dao;

    final boolean isBlocked;

    final String contactId;

    @Override
    public final Object call() {
        SupportSQLiteStatement _stmt = UserDaoImpl.getPreparedStmtOfUpdateBlockedStatus(this.dao).acquire();
        // A true flag binds 1 and a false flag binds 0, the same encoding the contacts insert and
        // update adapters use.
        _stmt.bindLong(1, this.isBlocked ? 1L : 0L);
        if (this.contactId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.contactId);
        }

        UserDaoImpl.getDb(this.dao).beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            UserDaoImpl.getDb(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            // Ending the transaction before the release keeps the statement held until the write
            // has committed or rolled back.
            UserDaoImpl.getDb(this.dao).endTransaction();
            UserDaoImpl.getPreparedStmtOfUpdateBlockedStatus(this.dao).release(_stmt);
        }

        return result;
    }

    public UpdateBlockedStatusCallable2(UserDaoImpl dao, boolean isBlocked, String contactId) {
        this.dao = dao;
        this.isBlocked = isBlocked;
        this.contactId = contactId;
    }
}
