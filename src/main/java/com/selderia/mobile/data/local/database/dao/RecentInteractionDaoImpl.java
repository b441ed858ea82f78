/*
 * Implements the recent-interaction data access over a Room database. Most write methods wrap
 * their work in a Callable, either a sibling class or an anonymous one, and pass it with the
 * Kotlin continuation to DatabaseCoroutines.execute. Each observe method binds a paged SELECT and
 * hands it, with a cursor-reading callable, to DatabaseCoroutines.createFlow. The constructor
 * builds one insertion adapter, one deletion adapter and six shared statements, which the helper
 * classes reach through static accessors that take the DAO. Static converters map the enum columns
 * to and from their stored text.
 */
package com.selderia.mobile.data.local.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.model.ChannelType;
import app.chat.MessageStatus;
import com.selderia.mobile.data.local.database.DataBase;
import com.selderia.mobile.data.local.database.DateTimeConverter;
import coroutines.DatabaseCoroutines;
import app.chat.model.RecentInteractionEntity;
import app.interaction.Direction;
import app.interaction.InteractionType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RecentInteractionDaoImpl implements UserDao {
    /**
     * Every callable and flow of this DAO runs against this database; helper classes reach it
     * through getDatabase.
     */
    final RoomDatabase __db;

    private final EntityInsertionAdapter<RecentInteractionEntity> __insertionAdapterOfRecentInteractionEntity;

    private final EntityDeletionOrUpdateAdapter<RecentInteractionEntity> __deletionAdapterOfRecentInteractionEntity;

    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateRecentActiveChannel;

    private final SharedSQLiteStatement __preparedStmtOfUpdateArchiveStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateBlockedStatus;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRecentMessageById;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Each DAO has its own converter instance, which cursor readers reach through either
     * getLocalDateTimeConverter.
     */
    private final DateTimeConverter __localDateTimeConverter = new DateTimeConverter();

    /**
     * Every adapter and shared statement is built once here, given this DAO and the database, and
     * then reused across calls through acquire and release, so these objects must exist before any
     * method runs.
     */
    public RecentInteractionDaoImpl(final DataBase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecentInteractionEntity = new RecentInteractionInsertAdapter(this, __db);
        this.__deletionAdapterOfRecentInteractionEntity = new DeleteRecentInteractionAdapter(this, __db);
        this.__preparedStmtOfUpdateStatus = new UpdateRecentStatusStatement(this, __db);
        this.__preparedStmtOfUpdateRecentActiveChannel = new UpdateRecentInteractionStatement(this, __db);
        this.__preparedStmtOfUpdateArchiveStatus = new UpdateArchivedStatement(this, __db);
        this.__preparedStmtOfUpdateBlockedStatus = new UpdateRecentBlockedStatement(this, __db);
        this.__preparedStmtOfDeleteRecentMessageById = new DeleteRecentInteractionStatement(this, __db);
        this.__preparedStmtOfDeleteAll = new RecentInteractionsDeleteStatement(this, __db);
    }

    // Accessors used by the helper classes of this DAO.
    public static RoomDatabase getDatabase(RecentInteractionDaoImpl dao) {
        return dao.__db;
    }

    public static EntityDeletionOrUpdateAdapter<RecentInteractionEntity> getDeletionAdapter(RecentInteractionDaoImpl dao) {
        return dao.__deletionAdapterOfRecentInteractionEntity;
    }

    public static EntityInsertionAdapter<RecentInteractionEntity> getInsertionAdapter(RecentInteractionDaoImpl dao) {
        return dao.__insertionAdapterOfRecentInteractionEntity;
    }

    public static DateTimeConverter getLocalDateTimeConverter(RecentInteractionDaoImpl dao) {
        return dao.__localDateTimeConverter;
    }

    public static SharedSQLiteStatement getDeleteAllStatement(RecentInteractionDaoImpl dao) {
        return dao.__preparedStmtOfDeleteAll;
    }

    public static SharedSQLiteStatement getDeleteRecentMessageByIdStatement(RecentInteractionDaoImpl dao) {
        return dao.__preparedStmtOfDeleteRecentMessageById;
    }

    public static SharedSQLiteStatement getUpdateArchiveStatusStatement(RecentInteractionDaoImpl dao) {
        return dao.__preparedStmtOfUpdateArchiveStatus;
    }

    public static SharedSQLiteStatement getUpdateBlockedStatusStatement(RecentInteractionDaoImpl dao) {
        return dao.__preparedStmtOfUpdateBlockedStatus;
    }

    public static SharedSQLiteStatement getUpdateStatusStatement(RecentInteractionDaoImpl dao) {
        return dao.__preparedStmtOfUpdateStatus;
    }

    /**
     * Matching is exact and case-sensitive: "WHATSAPP" gives WHATSAPP, but "whatsapp" or any value
     * not listed throws IllegalArgumentException. A null column value gives null.
     */
    public static ChannelType stringToChannelType(RecentInteractionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "CHAT_WIDGET":
                return ChannelType.CHAT_WIDGET;
            case "WHATSAPP":
                return ChannelType.WHATSAPP;
            case "INSTAGRAM":
                return ChannelType.INSTAGRAM;
            case "TWITTER":
                return ChannelType.TWITTER;
            case "CHAT":
                return ChannelType.CHAT;
            case "YOBI":
                return ChannelType.YOBI;
            case "ZOOM":
                return ChannelType.ZOOM;
            case "EMAIL":
                return ChannelType.EMAIL;
            case "PHONE":
                return ChannelType.PHONE;
            case "VIBER":
                return ChannelType.VIBER;
            case "FACEBOOK":
                return ChannelType.FACEBOOK;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Only "INBOUND" and "OUTBOUND" are accepted; null maps to null and any other text throws.
     */
    public static Direction stringToDirection(RecentInteractionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "INBOUND":
                return Direction.INBOUND;
            case "OUTBOUND":
                return Direction.OUTBOUND;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Writes each constant as its own name, the inverse of stringToMessageStatus, so a status
     * survives a store and reload unchanged. Null stays null, and the default branch is reached
     * only by a constant not listed here.
     */
    public static String fromMessageStatus(RecentInteractionDaoImpl dao, MessageStatus status) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case READ:
                return "READ";
            case SENDING:
                return "SENDING";
            case FAILED:
                return "FAILED";
            case SENT:
                return "SENT";
            case UNREAD:
                return "UNREAD";
            case RINGING:
                return "RINGING";
            case RECEIVED:
                return "RECEIVED";
            case UNDELIVERED:
                return "UNDELIVERED";
            case DELETED:
                return "DELETED";
            case OTHER:
                return "OTHER";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
    }

    /**
     * Accepts exactly the ten names that fromMessageStatus writes; "UNREAD" gives UNREAD, which is
     * also the literal text the unread query in observeUsersRange filters on.
     */
    public static MessageStatus stringToMessageStatus(RecentInteractionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "DELETED":
                return MessageStatus.DELETED;
            case "UNREAD":
                return MessageStatus.UNREAD;
            case "SENDING":
                return MessageStatus.SENDING;
            case "RECEIVED":
                return MessageStatus.RECEIVED;
            case "READ":
                return MessageStatus.READ;
            case "SENT":
                return MessageStatus.SENT;
            case "OTHER":
                return MessageStatus.OTHER;
            case "RINGING":
                return MessageStatus.RINGING;
            case "UNDELIVERED":
                return MessageStatus.UNDELIVERED;
            case "FAILED":
                return MessageStatus.FAILED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Six stored names are recognised; null gives null and any other value throws
     * IllegalArgumentException.
     */
    public static InteractionType stringToInteractionType(RecentInteractionDaoImpl dao, String value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case "NOTE":
                return InteractionType.NOTE;
            case "TASK":
                return InteractionType.TASK;
            case "EMAIL":
                return InteractionType.EMAIL;
            case "VOICE":
                return InteractionType.VOICE;
            case "WEB_CALL":
                return InteractionType.WEB_CALL;
            case "MESSAGE":
                return InteractionType.MESSAGE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * The Object return and the trailing Continuation are the compiled form of a Kotlin suspend
     * function, so the result is either the finished value or the coroutine suspension marker; the
     * insert work itself lives in InteractionsInsertTransaction.
     */
    @Override
    public Object insertUsers(final List<RecentInteractionEntity> interactions,
                              final Continuation<? super Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new InteractionsInsertTransaction(this, interactions), $completion);
    }

    @Override
    public Object deleteUsers(final List<RecentInteractionEntity> interactions,
                              final Continuation<? super Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new DeleteInteractionsCallable(this, interactions), $completion);
    }

    @Override
    public Object deleteAllUsers(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new DeleteAllCallable(this), $completion);
    }

    /**
     * Does not read: it updates the status column through UpdateStatusCallable, and passes the
     * arguments in the order status, contact id, channel id.
     */
    @Override
    public Object searchUsers(final String contactId, final MessageStatus status, final String unclassifiedChannelId,
                              final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new UpdateStatusCallable(this, status, contactId, unclassifiedChannelId), $completion);
    }

    /**
     * Runs the shared delete-recent-message-by-id statement, with the channel id bound to
     * placeholder 1 and the contact id to placeholder 2.
     */
    @Override
    public Object updateUserAvatar(final String contactId, final String unclassifiedChannelId,
                                   final Continuation<? super Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentMessageById.acquire();
                int _argIndex = 1;
                // Either id may be null and is then bound as SQL NULL rather than raising an
                // error.
                if (unclassifiedChannelId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, unclassifiedChannelId);
                }
                _argIndex = 2;
                if (contactId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, contactId);
                }
                // Binding happens before the transaction opens; the finally block ends the
                // transaction first and then releases the statement.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteRecentMessageById.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Inserts a single entity through the insertion adapter in its own transaction. How an
     * existing row is treated depends on that adapter's SQL.
     */
    @Override
    public Object upsertUser(final RecentInteractionEntity interaction,
                             final Continuation<? super Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfRecentInteractionEntity.insert(interaction);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Forwards to UpdateArchiveStatusCallable; true archives the channel's rows and false
     * un-archives them.
     */
    @Override
    public Object setConnected(final String channelId, final boolean archive,
                               final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new UpdateArchiveStatusCallable(this, archive, channelId), $completion);
    }

    /**
     * Forwards to UpdateBlockedStatusCallable, which takes the flag first and then the contact and
     * channel ids.
     */
    @Override
    public Object updateUserConnection(final String contactId, final boolean isBlocked,
                                       final String unclassifiedChannelId, final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
        return DatabaseCoroutines.execute(__db, new UpdateBlockedStatusCallable(this, isBlocked, contactId, unclassifiedChannelId), $completion);
    }

    /**
     * Selects unread rows that are neither archived nor blocked, newest first. userId is bound as
     * the page size, both for LIMIT and as the OFFSET multiplier, and users as the 1-based page
     * number. For example, users=2 and userId=20 give LIMIT 20 OFFSET (2-1)*20 = 20, which is rows
     * 21 to 40.
     */
    @Override
    public Flow<List<RecentInteractionEntity>> observeUsersRange(final int users, final int userId) {
        final String _sql = "SELECT * FROM recent_interactions WHERE status='UNREAD' AND isArchived=0 AND isBlocked=0 ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
        // The 3 must equal the number of ? placeholders in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, users);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        // The query is bound once here, and the cursor is read by the callable each time the flow
        // queries.
        return DatabaseCoroutines.createFlow(__db, new String[]{"recent_interactions"}, new RecentInteractionsCallable(this, _statement));
    }

    /**
     * Selects rows that are neither archived nor blocked, whatever their status. page=1 with
     * size=25 gives OFFSET 0; in SQLite a page of 0 or less gives a negative offset, which behaves
     * as 0.
     */
    @Override
    public Flow<List<RecentInteractionEntity>> observeFavoriteUsers(final int page, final int size) {
        final String _sql = "SELECT * FROM recent_interactions WHERE isArchived=0 AND isBlocked=0 ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, size);
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        _argIndex = 3;
        _statement.bindLong(_argIndex, size);
        return DatabaseCoroutines.createFlow(__db, new String[]{"recent_interactions"}, new RecentInteractionsLoader(this, _statement));
    }

    /**
     * Selects archived rows only, including blocked ones, with the same LIMIT size OFFSET
     * (page-1)*size paging.
     */
    @Override
    public Flow<List<RecentInteractionEntity>> observeConnectedUsers(final int page, final int size) {
        final String _sql = "SELECT * FROM recent_interactions WHERE isArchived=1 ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, size);
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        _argIndex = 3;
        _statement.bindLong(_argIndex, size);
        return DatabaseCoroutines.createFlow(__db, new String[]{"recent_interactions"}, new RecentInteractionsReader(this, _statement));
    }

    /**
     * Selects blocked rows only, whatever their archive or status. userId is the page size and
     * page is the page number, so page=3 with userId=10 gives LIMIT 10 OFFSET 20.
     */
    @Override
    public Flow<List<RecentInteractionEntity>> observeUsersPage(final int page, final int userId) {
        final String _sql = "SELECT * FROM recent_interactions WHERE isBlocked=1 ORDER BY createdDt DESC LIMIT ? OFFSET ((? - 1)*?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, page);
        _argIndex = 3;
        _statement.bindLong(_argIndex, userId);
        return DatabaseCoroutines.createFlow(__db, new String[]{"recent_interactions"}, new RecentInteractionsFetcher(this, _statement));
    }


    @Override
    public Object updateContactId(final String contactId, final String newContactId,
                                  final Continuation<? super Unit> $completion) {
        // Unlike the other writes, this uses Room's CoroutinesRoom.execute directly, with the
        // in-transaction flag set to true.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is compiled anew on each call instead of using a shared one, and
                // it rewrites every row that holds the old contact id.
                final SupportSQLiteStatement _stmt = __db.compileStatement("UPDATE recent_interactions SET contactId=? WHERE contactId=?");
                _stmt.bindString(1, newContactId);
                _stmt.bindString(2, contactId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // The column converters under the names the cursor readers use (static with the DAO, or on
    // the DAO itself).
    public static ChannelType toChannelType(RecentInteractionDaoImpl dao, String value) {
        return stringToChannelType(dao, value);
    }

    public static InteractionType toInteractionType(RecentInteractionDaoImpl dao, String value) {
        return stringToInteractionType(dao, value);
    }

    public static Direction toDirection(RecentInteractionDaoImpl dao, String value) {
        return stringToDirection(dao, value);
    }

    public static MessageStatus toMessageStatus(RecentInteractionDaoImpl dao, String value) {
        return stringToMessageStatus(dao, value);
    }

    /**
     * Each instance form passes this DAO to the matching static converter, so the null and
     * unknown-value rules are the same.
     */
    public ChannelType toChannelType(String value) {
        return stringToChannelType(this, value);
    }

    public InteractionType toInteractionType(String value) {
        return stringToInteractionType(this, value);
    }

    public Direction toDirection(String value) {
        return stringToDirection(this, value);
    }

    public MessageStatus toMessageStatus(String value) {
        return stringToMessageStatus(this, value);
    }

    public String fromMessageStatus(MessageStatus status) {
        return fromMessageStatus(this, status);
    }

    public DateTimeConverter getLocalDateTimeConverter() {
        return __localDateTimeConverter;
    }
}
