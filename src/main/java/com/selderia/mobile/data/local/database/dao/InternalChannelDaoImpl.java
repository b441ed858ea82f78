/*
 * Stores and reads internal channel entities in the internal_channels table through Room. The
 * constructor builds the adapters and the delete-all statement once, all tied to the same
 * database. Each write method wraps its work in a Callable and hands it to RoomCoroutines.execute
 * with the caller's continuation. Writes run inside a begin, mark-successful, end transaction, so
 * a throw leaves no partial change. observeMembers returns a Flow built from a query over the
 * whole table, sorted by channelName.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.model.InternalChannelEntity;
import com.selderia.mobile.data.local.database.DataBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import roomsupport.RoomCoroutines;

import java.util.List;
import java.util.concurrent.Callable;

public final class InternalChannelDaoImpl implements MemberDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<InternalChannelEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<InternalChannelEntity> deletionAdapter;
    private final EntityDeletionOrUpdateAdapter<InternalChannelEntity> updateAdapter;
    private final SharedSQLiteStatement deleteAllStatement;
    
    public InternalChannelDaoImpl(DataBase db) {
        super();
        this.db = db;
        this.insertionAdapter = new InternalChannelInsertionAdapter(this, db);
        this.deletionAdapter = new InternalChannelDeletionAdapter(this, db);
        this.updateAdapter = new InternalChannelUpdateAdapter(this, db);
        this.deleteAllStatement = new DeleteAllInternalChannelsStatement(this, db);
    }

    /**
     * These static accessors take the DAO explicitly so that separate helper classes in this
     * package can reach its private fields.
     */
    public static RoomDatabase getDb(InternalChannelDaoImpl dao) {
        return dao.db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(InternalChannelDaoImpl dao) {
        return dao.insertionAdapter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(InternalChannelDaoImpl dao) {
        return dao.deleteAllStatement;
    }
    
    @Override
    public final Object insertMembers(List<InternalChannelEntity> channels, Continuation<? super Unit> continuation) {
        return RoomCoroutines.execute(db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The whole list is inserted under one transaction. If inserting any entity
                // throws, endTransaction runs without setTransactionSuccessful and rolls back the
                // entities already inserted.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(channels);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Flow<List<InternalChannelEntity>> observeMembers() {
        // The query has no placeholders, so it is acquired with zero arguments; the table-name
        // array passed to createFlow names the table the flow reads.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM internal_channels ORDER BY channelName", 0);
        return RoomCoroutines.createFlow(db, new String[]{"internal_channels"}, new QueryInternalChannelsCallable(this, statement));
    }
    
    @Override
    public final Object deleteAllMembers(Continuation<? super Unit> continuation) {
        return RoomCoroutines.execute(db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared statement is acquired before the transaction and released in finally
                // after the transaction ends, so a failed delete still hands it back for reuse.
                SupportSQLiteStatement statement = deleteAllStatement.acquire();
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    deleteAllStatement.release(statement);
                }
            }
        }, continuation);
    }
}
