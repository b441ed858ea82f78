/*
 * Stores and reads contact detail records in the contact_details table through Room. Each write is
 * a suspend call: it builds a Callable that runs its SQL inside a database transaction and hands
 * it to CoroutinesRoom.execute. The read returns a Flow that runs its query again whenever
 * contact_details changes. The constructor builds the converters, the adapters and the shared
 * DELETE statement once. The public static getters let package-level helper classes, which are
 * given this instance, reach those private fields.
 */
package com.selderia.mobile.data.local.database.dao;

import com.selderia.mobile.data.local.database.DataBase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.chat.model.ContactDetails;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import converters.ContactAttributesConverter;
import converters.ContactChannelsConverter;
import converters.ContactCustomFieldsConverter;
import converters.ListStringTypeConverter;
import kotlinx.coroutines.flow.Flow;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class ContactDetailsDaoImpl implements ContactDetailsDao {

    /**
     * Every adapter, statement and transaction in this class is bound to this database, and every
     * write begins and ends its transaction on it.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ContactDetails> __insertionAdapterOfContactDetailsEntity;

    private final EntityDeletionOrUpdateAdapter<ContactDetails> __deletionAdapterOfContactDetailsEntity;

    private final EntityDeletionOrUpdateAdapter<ContactDetails> __updateAdapterOfContactDetailsEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllContactsDetails;

    private final ContactAttributesConverter __contactAttributesTypeConverter;

    private final ContactChannelsConverter __contactChannelsTypeConverter;

    private final ListStringTypeConverter __listStringTypeConverter;

    private final ContactCustomFieldsConverter __contactCustomFieldsConverter;

    /**
     * These static getters exist so helper classes in this package, which are handed this DAO, can
     * read its private fields.
     */
    public static ContactAttributesConverter getContactAttributesTypeConverter(ContactDetailsDaoImpl dao) {
        return dao.__contactAttributesTypeConverter;
    }

    public static ContactChannelsConverter getContactChannelsTypeConverter(ContactDetailsDaoImpl dao) {
        return dao.__contactChannelsTypeConverter;
    }

    public static ContactCustomFieldsConverter getContactCustomFieldsConverter(ContactDetailsDaoImpl dao) {
        return dao.__contactCustomFieldsConverter;
    }

    public static RoomDatabase getDb(ContactDetailsDaoImpl dao) {
        return dao.__db;
    }

    public static EntityInsertionAdapter getInsertionAdapterOfContactDetailsEntity(ContactDetailsDaoImpl dao) {
        return dao.__insertionAdapterOfContactDetailsEntity;
    }

    public static ListStringTypeConverter getListStringTypeConverter(ContactDetailsDaoImpl dao) {
        return dao.__listStringTypeConverter;
    }

    public static SharedSQLiteStatement getPreparedStmtOfDeleteAllContactsDetails(ContactDetailsDaoImpl dao) {
        return dao.__preparedStmtOfDeleteAllContactsDetails;
    }

    /**
     * Inserts one record in its own transaction. If insert throws, endTransaction runs without
     * setTransactionSuccessful having been called, so the transaction rolls back and the exception
     * reaches the caller.
     */
    @Override
    public final Object insertContactDetails(final ContactDetails contactDetail, Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                ContactDetailsDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    ContactDetailsDaoImpl.this.__insertionAdapterOfContactDetailsEntity.insert(contactDetail);
                    ContactDetailsDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    ContactDetailsDaoImpl.this.__db.endTransaction();
                }
                return result;
            }
        };
        // Passing true runs the callable as a Room transaction call, and the Object returned is
        // the suspend result that the Kotlin caller sees.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Object deleteAllContactDetails(Continuation<? super Unit> continuation) {
        RoomDatabase database = __db;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The shared statement is acquired before the transaction opens and released in
                // finally after the transaction ends, so it goes back for reuse whether or not the
                // delete succeeds.
                SupportSQLiteStatement _stmt = ContactDetailsDaoImpl.this.__preparedStmtOfDeleteAllContactsDetails.acquire();
                ContactDetailsDaoImpl.this.__db.beginTransaction();

                Unit result;
                try {
                    // Removes every row of contact_details, and an empty table simply deletes zero
                    // rows.
                    _stmt.executeUpdateDelete();
                    ContactDetailsDaoImpl.this.__db.setTransactionSuccessful();
                    result = Unit.INSTANCE;
                } finally {
                    ContactDetailsDaoImpl.this.__db.endTransaction();
                    ContactDetailsDaoImpl.this.__preparedStmtOfDeleteAllContactsDetails.release(_stmt);
                }

                return result;
            }
        };
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observeContactDetails(String contactId) {
        // The 1 is the number of ? placeholders the query needs bound.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact_details WHERE contactId=?", 1);
        // A null id is bound as SQL NULL, and because contactId=NULL is never true in SQL, the
        // query then matches no row.
        if (contactId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, contactId);
        }
        // Passing false means the query is not wrapped in a transaction. Listing contact_details
        // makes the flow run ContactDetailsCallable again whenever that table is invalidated.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"contact_details"}, new ContactDetailsCallable(this, _statement));
    }

    /**
     * The converters are created before this is handed to the adapters and the statement, so they
     * are already set if those helpers read them through the static getters.
     */
    public ContactDetailsDaoImpl(final DataBase __db) {
        this.__contactAttributesTypeConverter = new ContactAttributesConverter();
        this.__contactChannelsTypeConverter = new ContactChannelsConverter();
        this.__listStringTypeConverter = new ListStringTypeConverter();
        this.__contactCustomFieldsConverter = new ContactCustomFieldsConverter();
        this.__db = __db;
        this.__insertionAdapterOfContactDetailsEntity = new ContactDetailsInsertAdapter(this, __db);
        this.__deletionAdapterOfContactDetailsEntity = new ContactDetailDeletionAdapter(this, __db);
        this.__updateAdapterOfContactDetailsEntity = new ContactDetailsUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAllContactsDetails = new DeleteContactDetailsStatement(this, __db);
    }
}
