/*
 * Implements ChatRoomDao over the contacts table. The reads return Flows that run their query
 * again whenever contacts is invalidated. The writes are suspend calls that run a Callable inside
 * a transaction through CoroutinesRoom.execute. The constructor builds one insert, one delete and
 * one update adapter for whole ContactsEntity rows, plus three shared statements for single-column
 * or whole-table changes. Two writes delegate to UpdateBlockedStatusCallable2 and
 * UpdateAvatarCallable, which reach this instance's private database and statements through the
 * public static getters.
 */
package com.selderia.mobile.data.local.database.dao;


import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.chat.model.ContactsEntity;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class UserDaoImpl implements ChatRoomDao {

    /**
     * Every adapter and statement is compiled against this database, and every write opens its
     * transaction on it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ContactsEntity> __insertionAdapterOfContactsEntity;

    private final EntityDeletionOrUpdateAdapter<ContactsEntity> __deletionAdapterOfContactsEntity;

    private final EntityDeletionOrUpdateAdapter<ContactsEntity> __updateAdapterOfContactsEntity;

    /**
     * Each shared statement is acquired for one use and must be released afterwards, so that Room
     * can hand the same compiled statement out again.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBlockedStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContact;

    private final SharedSQLiteStatement __preparedStmtOfUpdateContactAvatar;

    /**
     * These static getters give the helper callables in this package access to the private fields,
     * and getDatabase at the end returns the same database.
     */
    public static RoomDatabase getDb(UserDaoImpl dao) {
        return dao.__db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapterOfContactsEntity(UserDaoImpl dao) {
        return dao.__deletionAdapterOfContactsEntity;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfContactsEntity(UserDaoImpl dao) {
        return dao.__insertionAdapterOfContactsEntity;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllContact(UserDaoImpl dao) {
        return dao.__preparedStmtOfDeleteAllContact;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateBlockedStatus(UserDaoImpl dao) {
        return dao.__preparedStmtOfUpdateBlockedStatus;
    }

    public static SharedSQLiteStatement getPreparedStmtOfUpdateContactAvatar(UserDaoImpl dao) {
        return dao.__preparedStmtOfUpdateContactAvatar;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapterOfContactsEntity(UserDaoImpl dao) {
        return dao.__updateAdapterOfContactsEntity;
    }

    @Override
    public final Flow observeChatRooms() {
        // The query has no placeholders, so the argument count is 0. Rows come sorted by
        // givenName, and UserListQueryCallable rebuilds the list on each change to contacts.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts ORDER BY givenName", 0);
        return CoroutinesRoom.createFlow(__db, false, new String[]{"contacts"}, new UserListQueryCallable(this, _statement));
    }

    @Override
    public final Flow observeChatRoom(String contactId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts WHERE id=?", 1);
        // A null id binds NULL, and because id=NULL is never true in SQL, the query then returns
        // no row.
        if (contactId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contactId);
        }
        // The table list is what ties this flow to invalidation: a write to contacts from any
        // method here makes it query again.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"contacts"}, new UserFirstQueryCallable(this, _statement));
    }

    @Override
    public final Object updateChatRoomStatus(String contactId, boolean isBlocked, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        RoomDatabase database = __db;
        // Binding and the transaction happen inside UpdateBlockedStatusCallable2. The method's id
        // and flag are passed in that constructor's order, flag first and id second.
        Callable callable = new UpdateBlockedStatusCallable2(this, isBlocked, contactId);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Inserts one contact. The adapter's INSERT OR REPLACE means a row that conflicts on a
     * uniqueness constraint is replaced instead of failing the call.
     */
    @Override
    public final Object insertChatRoom(final ContactsEntity contact, Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
                @Override
                public final Object call() {
                    // If insert throws, setTransactionSuccessful is skipped, so endTransaction in
                    // finally rolls the write back before the exception propagates.
                    UserDaoImpl.this.__db.beginTransaction();

                    Unit result;
                    try {
                        UserDaoImpl.this.__insertionAdapterOfContactsEntity.insert(contact);
                        UserDaoImpl.this.__db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        UserDaoImpl.this.__db.endTransaction();
                    }

                    return result;
                }
            };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Runs UpdateAvatarCallable for the given id, which writes only the avatar column of that
     * contacts row.
     */
    @Override
    public final Object updateChatRoomName(String contactId, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new UpdateAvatarCallable(this, contactId);
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Rewrites every column of the contact's row, matched by its id. UPDATE OR ABORT makes a
     * constraint violation fail the call and roll back this transaction.
     */
    @Override
    public final Object updateChatRoom(final ContactsEntity contact, Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                UserDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    EntityDeletionOrUpdateAdapter<ContactsEntity> adapter = UserDaoImpl.this.__updateAdapterOfContactsEntity;
                    // The statement is released in the inner finally, before the transaction ends,
                    // whether or not handle throws.
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        // handle binds the entity and runs the statement (bind itself is protected).
                        adapter.handle(contact);
                    } finally {
                        adapter.release(statement);
                    }
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }

                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Inserts the whole list with one adapter call inside a single transaction. Either every row
     * is written or, if any insert throws, none is, and an empty list commits no change.
     */
    @Override
    public final Object insertChatRooms(final List<ContactsEntity> contact, Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                UserDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    UserDaoImpl.this.__insertionAdapterOfContactsEntity.insert(contact);
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }
                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteAllChatRooms(Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired before the transaction and released after it ends, in
                // the same finally, so it is returned even if the delete throws.
                SupportSQLiteStatement _stmt = UserDaoImpl.this.__preparedStmtOfDeleteAllContact.acquire();
                UserDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    // Deletes every contacts row, and an empty table is not an error.
                    _stmt.executeUpdateDelete();
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                    UserDaoImpl.this.__preparedStmtOfDeleteAllContact.release(_stmt);
                }

                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    /**
     * Deletes the row whose id equals the contact's id. Only the id is bound, so the entity's
     * other fields have no effect.
     */
    @Override
    public final Object deleteChatRoom(final ContactsEntity contact, Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                UserDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    EntityDeletionOrUpdateAdapter<ContactsEntity> adapter = UserDaoImpl.this.__deletionAdapterOfContactsEntity;
                    SupportSQLiteStatement statement = adapter.acquire();
                    try {
                        // handle binds the entity and runs the statement (bind itself is protected).
                        adapter.handle(contact);
                    } finally {
                        adapter.release(statement);
                    }
                    UserDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.__db.endTransaction();
                }

                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    public UserDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Placeholders 1 to 9 follow the column list in createQuery, and every bind below must
        // keep that order.
        this.__insertionAdapterOfContactsEntity = new EntityInsertionAdapter<ContactsEntity>(__db) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `contacts` (`id`,`givenName`,`familyName`,`avatar`,`email`,`gender`,`birthday`,`address`,`isBlocked`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ContactsEntity entity) {
                // Android's SQLite bindString throws on null, so each nullable field is checked
                // first and bound as NULL when it is absent.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getGivenName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGivenName());
                }

                if (entity.getFamilyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFamilyName());
                }

                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }

                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }

                if (entity.getGender() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getGender());
                }

                if (entity.getBirthday() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBirthday());
                }

                if (entity.getAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAddress());
                }

                // The blocked flag is stored as 1 for true and 0 for false.
                statement.bindLong(9, entity.isBlocked() ? 1L : 0L);
            }
        };
        // Matches the row by id alone. A null id binds NULL, which matches nothing, so the delete
        // then removes no row.
        this.__deletionAdapterOfContactsEntity = new EntityDeletionOrUpdateAdapter<ContactsEntity>(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM `contacts` WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ContactsEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

            }
        };
        this.__updateAdapterOfContactsEntity = new EntityDeletionOrUpdateAdapter<ContactsEntity>(__db) {
            @Override
            public final String createQuery() {
                // Placeholders 1 to 9 hold the new values and placeholder 10 is the id in WHERE,
                // so the entity's id is bound twice. For an entity with id c1, both SET id and
                // WHERE id get c1, and the row keeps its key.
                return "UPDATE OR ABORT `contacts` SET `id` = ?,`givenName` = ?,`familyName` = ?,`avatar` = ?,`email` = ?,`gender` = ?,`birthday` = ?,`address` = ?,`isBlocked` = ? WHERE `id` = ?";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, ContactsEntity entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }

                if (entity.getGivenName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getGivenName());
                }

                if (entity.getFamilyName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFamilyName());
                }

                if (entity.getAvatar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAvatar());
                }

                if (entity.getEmail() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEmail());
                }

                if (entity.getGender() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getGender());
                }

                if (entity.getBirthday() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getBirthday());
                }

                if (entity.getAddress() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAddress());
                }

                statement.bindLong(9, entity.isBlocked() ? 1L : 0L);
                // The same id, bound again as placeholder 10, selects the row to update, and a
                // null id matches no row.
                if (entity.getId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getId());
                }
            }
        };
        // Changes only isBlocked of one contact. UpdateBlockedStatusCallable2 binds the flag to
        // placeholder 1 and the id to placeholder 2.
        this.__preparedStmtOfUpdateBlockedStatus = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE contacts SET isBlocked=? WHERE id=?";
            }
        };
        // Empties the contacts table; deleteAllChatRooms runs it.
        this.__preparedStmtOfDeleteAllContact = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "DELETE FROM contacts";
            }
        };
        // Placeholder 1 is the avatar and placeholder 2 is the id, bound in that order by
        // UpdateAvatarCallable.
        this.__preparedStmtOfUpdateContactAvatar = new SharedSQLiteStatement(__db) {
            @Override
            public final String createQuery() {
                return "UPDATE contacts SET avatar=? WHERE id=?";
            }
        };
    }

    /** The database, under the name the helper callables use. */
    public static RoomDatabase getDatabase(UserDaoImpl dao) {
        // Delegates to getDb, so both getters return the same instance.
        return getDb(dao);
    }
}
