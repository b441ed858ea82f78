/*
 * Writes the avatar column of one contacts row inside a transaction, using UserDaoImpl's shared
 * avatar statement. The avatar value is fixed by the constructor rather than passed in by the
 * caller.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class UpdateAvatarCallable implements Callable {

    final UserDaoImpl dao;

    final String contactId;

    final String avatar;

    @Override
    public final Object call() {
        // Placeholder 1 is the avatar and placeholder 2 is the contact id. A null id binds NULL,
        // which matches no row, so the update then changes nothing.
        SupportSQLiteStatement _stmt = UserDaoImpl.getPreparedStmtOfUpdateContactAvatar(this.dao).acquire();
        if (this.avatar == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, this.avatar);
        }

        if (this.contactId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, this.contactId);
        }

        // The transaction opens only after binding, and the statement is released after
        // endTransaction in the same finally, so it returns to the shared pool even if the update
        // throws.
        UserDaoImpl.getDb(this.dao).beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            UserDaoImpl.getDb(this.dao).setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            UserDaoImpl.getDb(this.dao).endTransaction();
            UserDaoImpl.getPreparedStmtOfUpdateContactAvatar(this.dao).release(_stmt);
        }

        return result;
    }

    public UpdateAvatarCallable(UserDaoImpl dao, String contactId) {
        this.dao = dao;
        // the stored avatar is cleared
        this.avatar = "";
        this.contactId = contactId;
    }
}
