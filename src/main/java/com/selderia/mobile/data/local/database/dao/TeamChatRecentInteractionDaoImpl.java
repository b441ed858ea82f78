/*
 * Reads and writes team chat recent interactions in the teamchat_recent_interactions table through
 * Room. Each suspend-style method builds a statement or Callable and hands it, with the caller's
 * continuation, to RoomCoroutines; the paged observe methods return Flows over the table instead.
 * The adapters and shared statements are built once in the constructor against the same database.
 * Helper classes reach them, and the enum converters, through static methods that take the DAO as
 * their first argument. The converters fix the text stored for each enum, so writers and readers
 * must agree on these exact spellings.
 */
package com.selderia.mobile.data.local.database.dao;

import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.InteractionDirection;
import app.chat.MessageStatus;
import app.chat.MessageType;
import app.chat2.TeamChatRecentInteractionEntity;
import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import models.TaskStatus;
import roomsupport.RoomCoroutines;

import java.util.List;
import java.util.concurrent.Callable;

public final class TeamChatRecentInteractionDaoImpl implements MessageDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<TeamChatRecentInteractionEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<TeamChatRecentInteractionEntity> deletionAdapter;
    private final SharedSQLiteStatement updateStatusStatement;
    private final SharedSQLiteStatement deleteAllStatement;
    private final DateTimeConverter localDateTimeConverter = new DateTimeConverter();
    
    public TeamChatRecentInteractionDaoImpl(DataBase db) {
        super();
        this.db = db;
        this.insertionAdapter = new TeamChatRecentInteractionInsertionAdapter(this, db);
        this.deletionAdapter = new TeamChatRecentInteractionDeletionAdapter(this, db);
        this.updateStatusStatement = new UpdateInteractionStatusStatement(this, db);
        this.deleteAllStatement = new DeleteAllInteractionsStatement2(this, db);
    }

    /**
     * Static accessors take the DAO explicitly so that helper classes in this package, such as the
     * loader and the adapters, can reach its private fields.
     */
    public static RoomDatabase getDb(TeamChatRecentInteractionDaoImpl dao) {
        return dao.db;
    }

    public static EntityInsertionAdapter getInsertionAdapter(TeamChatRecentInteractionDaoImpl dao) {
        return dao.insertionAdapter;
    }

    public static DateTimeConverter getLocalDateTimeConverter(TeamChatRecentInteractionDaoImpl dao) {
        return dao.localDateTimeConverter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(TeamChatRecentInteractionDaoImpl dao) {
        return dao.deleteAllStatement;
    }

    public static SharedSQLiteStatement getUpdateStatusStatement(TeamChatRecentInteractionDaoImpl dao) {
        return dao.updateStatusStatement;
    }

    /**
     * Maps each MessageStatus to its upper-case constant name and maps null to null. The stored
     * text must match what stringToStatus accepts, and any value not listed throws
     * IllegalArgumentException.
     */
    public static String statusToString(TeamChatRecentInteractionDaoImpl dao, MessageStatus status) {
        String value;
        if (status == null) {
            value = null;
        } else {
            switch (status) {
                case READ:
                    value = "READ";
                    break;
                case SENDING:
                    value = "SENDING";
                    break;
                case FAILED:
                    value = "FAILED";
                    break;
                case SENT:
                    value = "SENT";
                    break;
                case UNREAD:
                    value = "UNREAD";
                    break;
                case RINGING:
                    value = "RINGING";
                    break;
                case RECEIVED:
                    value = "RECEIVED";
                    break;
                case UNDELIVERED:
                    value = "UNDELIVERED";
                    break;
                case DELETED:
                    value = "DELETED";
                    break;
                case OTHER:
                    value = "OTHER";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
            }
        }
        return value;
    }

    /**
     * Reverses statusToString with exact, case-sensitive matching: "SENT" gives SENT, while "sent"
     * throws IllegalArgumentException. A null column value gives null.
     */
    public static MessageStatus stringToStatus(TeamChatRecentInteractionDaoImpl dao, String value) {
        MessageStatus status;
        if (value == null) {
            status = null;
        } else {
            switch (value) {
                case "DELETED":
                    status = MessageStatus.DELETED;
                    break;
                case "UNREAD":
                    status = MessageStatus.UNREAD;
                    break;
                case "SENDING":
                    status = MessageStatus.SENDING;
                    break;
                case "RECEIVED":
                    status = MessageStatus.RECEIVED;
                    break;
                case "READ":
                    status = MessageStatus.READ;
                    break;
                case "SENT":
                    status = MessageStatus.SENT;
                    break;
                case "OTHER":
                    status = MessageStatus.OTHER;
                    break;
                case "RINGING":
                    status = MessageStatus.RINGING;
                    break;
                case "UNDELIVERED":
                    status = MessageStatus.UNDELIVERED;
                    break;
                case "FAILED":
                    status = MessageStatus.FAILED;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
        }
        return status;
    }

    /**
     * Task status text is stored with a leading capital ("Open", "Done" or "Archived"), unlike the
     * upper-case message enums. Null maps to null and anything else throws.
     */
    public static TaskStatus stringToTaskStatus(TeamChatRecentInteractionDaoImpl dao, String value) {
        TaskStatus taskStatus;
        if (value == null) {
            taskStatus = null;
        } else {
            switch (value) {
                case "Archived":
                    taskStatus = TaskStatus.Archived;
                    break;
                case "Done":
                    taskStatus = TaskStatus.Done;
                    break;
                case "Open":
                    taskStatus = TaskStatus.Open;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
        }
        return taskStatus;
    }

    /**
     * Accepts only "OUTGOING" or "INCOMING". The nested checks test OUTGOING first, then throw for
     * any string that is neither; null yields null.
     */
    public static InteractionDirection stringToDirection(TeamChatRecentInteractionDaoImpl dao, String value) {
        InteractionDirection direction;
        if (value == null) {
            direction = null;
        } else if (!value.equals("OUTGOING")) {
            if (!value.equals("INCOMING")) {
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
            direction = InteractionDirection.INCOMING;
        } else {
            direction = InteractionDirection.OUTGOING;
        }
        return direction;
    }

    /**
     * Accepts only "FILE", "TASK" and "MESSAGE"; null yields null. Any other string throws, so a
     * row stored with a type name not listed here fails to load.
     */
    public static MessageType stringToType(TeamChatRecentInteractionDaoImpl dao, String value) {
        MessageType type;
        if (value == null) {
            type = null;
        } else {
            switch (value) {
                case "FILE":
                    type = MessageType.FILE;
                    break;
                case "TASK":
                    type = MessageType.TASK;
                    break;
                case "MESSAGE":
                    type = MessageType.MESSAGE;
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
            }
        }
        return type;
    }
    
    @Override
    public final Object deleteAllMessages(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // The delete-all work is delegated to DeleteAllTeamChatRecentCallable, which receives this
        // DAO so it can reach its fields.
        return RoomCoroutines.execute(db, new DeleteAllTeamChatRecentCallable(this), continuation);
    }
    
    @Override
    public final Object getTeammateInteraction(String teammateId, kotlin.coroutines.Continuation<? super TeamChatRecentInteractionEntity> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM teamchat_recent_interactions WHERE teammateId=?", 1);
        if (teammateId == null) {
            // With a null id the condition becomes teammateId=NULL, which in SQL matches no row.
            // The loader then returns null rather than a row whose teammateId is null.
            statement.bindNull(1);
        } else {
            statement.bindString(1, teammateId);
        }
        // A new CancellationSignal for each call is handed to executeCancellable alongside the
        // loader. The loader reads only the first matching row and releases the query in its
        // finally block.
        CancellationSignal signal = new CancellationSignal();
        return RoomCoroutines.executeCancellable(db, signal, new TeammateInteractionLoader(this, statement), continuation);
    }
    
    @Override
    public final Object insertMessages(List<TeamChatRecentInteractionEntity> interactions, Continuation<? super Unit> continuation) {
        return RoomCoroutines.execute(db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // Because the insertion adapter uses INSERT OR REPLACE, an entity that conflicts
                // with a stored row on a key replaces that row. The transaction makes the whole
                // list all-or-nothing.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(interactions);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object updateMessageStatus(String id, MessageStatus status, Continuation<? super Unit> continuation) {
        return RoomCoroutines.execute(db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // Index 1 is the SET status value and index 2 the WHERE id value, in the order of
                // the placeholders in UpdateInteractionStatusStatement. A null status writes NULL,
                // and a null id matches no row, so nothing changes.
                SupportSQLiteStatement statement = updateStatusStatement.acquire();
                if (status == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, statusToString(TeamChatRecentInteractionDaoImpl.this, status));
                }
                if (id == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id);
                }
                // The statement is bound before the transaction starts and released in finally
                // after it ends, so the shared statement is handed back even when the update
                // throws.
                db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    updateStatusStatement.release(statement);
                }
            }
        }, continuation);
    }
    
    @Override
    public final Object insertMessage(TeamChatRecentInteractionEntity interaction, Continuation<? super Unit> continuation) {
        return RoomCoroutines.execute(db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // Follows the same path as insertMessages for a single entity: it replaces a
                // stored row on key conflict and rolls back if the insert throws.
                db.beginTransaction();
                try {
                    insertionAdapter.insert(interaction);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
    
    /**
     * Pages are 1-based, with OFFSET computed as (page - 1) * limit. Page 1 with limit 20 starts
     * at offset 0, and page 3 with limit 20 returns rows 41 to 60 of the newest-first list. This
     * query keeps only rows with isRoom=1.
     */
    @Override
    public final Flow<List<TeamChatRecentInteractionEntity>> observeMessageCount(int page, int limit) {
        RoomSQLiteQuery statement = acquireQuery(3,
                "SELECT * FROM teamchat_recent_interactions WHERE isRoom=1 ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)");
        // limit is bound twice, at index 1 for LIMIT and at index 3 as the multiplier, with page
        // at index 2, matching the order of the three placeholders.
        long limitValue = limit;
        statement.bindLong(1, limitValue);
        statement.bindLong(2, page);
        statement.bindLong(3, limitValue);
        return RoomCoroutines.createFlow(db, new String[]{"teamchat_recent_interactions"}, new QueryTeamchatInteractionsCallable(this, statement));
    }
    
    @Override
    public final Flow<List<TeamChatRecentInteractionEntity>> observeUnreadMessages(int page, int limit) {
        // Uses the same paging as observeMessageCount but keeps only rows with isRoom=0. A row
        // whose isRoom is NULL matches neither query and appears only in observeMessagesPage.
        RoomSQLiteQuery statement = acquireQuery(3,
                "SELECT * FROM teamchat_recent_interactions where isRoom=0  ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)");
        long limitValue = limit;
        statement.bindLong(1, limitValue);
        statement.bindLong(2, page);
        statement.bindLong(3, limitValue);
        return RoomCoroutines.createFlow(db, new String[]{"teamchat_recent_interactions"}, new QueryTeamchatInteractionsCopyCallable(this, statement));
    }
    
    @Override
    public final Flow<List<TeamChatRecentInteractionEntity>> observeMessagesPage(int page, int limit) {
        // Uses the same paging over every row, whatever its isRoom value.
        RoomSQLiteQuery statement = acquireQuery(3,
                "SELECT * FROM teamchat_recent_interactions ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)");
        long limitValue = limit;
        statement.bindLong(1, limitValue);
        statement.bindLong(2, page);
        statement.bindLong(3, limitValue);
        return RoomCoroutines.createFlow(db, new String[]{"teamchat_recent_interactions"}, new QueryTeamchatInteractionsSecondCallable(this, statement));
    }

    /** RoomSQLiteQuery.acquire with the argument count first, as the paged queries above write it. */
    private static RoomSQLiteQuery acquireQuery(int argumentCount, String query) {
        return RoomSQLiteQuery.acquire(query, argumentCount);
    }
}
