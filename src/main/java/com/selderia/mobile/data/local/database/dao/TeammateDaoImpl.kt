/*
 * Stores teammates in the teammates table and serves them to callers of ConversationDao. Writes go
 * through CoroutinesRoom.execute with inTransaction true, each in an explicit begin,
 * setTransactionSuccessful, endTransaction block, so a throw rolls it back. Shared statements are
 * released in an outer finally, so they return to their owner even when the transaction fails.
 * Reads are Flows that re-run their query whenever the teammates table changes. bindTeammate and
 * readTeammate fix the column order used by both insert adapters and the update adapter.
 */
package com.selderia.mobile.data.local.database.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat2.ChatRole
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.repositories.replaceTeammateInvoke
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import models.Teammate

/**
 * Room implementation of ConversationDao over the teammates table, in the shape of the other
 * *DaoImpl classes: adapters and shared statements are created once, each write runs in its own
 * transaction, each read is a query callable.
 */
class TeammateDaoImpl(private val db: DataBase) : ConversationDao {
    /**
     * Skips a teammate whose row would clash with a stored one and leaves the stored row
     * untouched; insertAndReturnId reports such a skip as -1.
     */
    private val insertIgnoreAdapter = TeammateInsertionAdapter(db, "INSERT OR IGNORE")
    /**
     * A clashing stored row is replaced by the new one.
     */
    private val insertReplaceAdapter = TeammateInsertionAdapter(db, "INSERT OR REPLACE")
    /**
     * Rewrites all eight columns, id included, of the row whose id equals entity.id, which is
     * bound at index 9. Indices 1 to 8 come from bindTeammate, so the SET order must stay the same
     * as the insert query's column order.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Teammate>(db) {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `teammates` SET `id` = ?,`username` = ?,`firstname` = ?,`lastname` = ?,`avatar` = ?,`isConnected` = ?,`isBot` = ?,`botType` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Teammate) {
            bindTeammate(statement, entity)
            statement.bindString(9, entity.id)
        }
    }
    /**
     * Built once and reused: each write acquires its statement, binds it, runs it and releases it
     * after the transaction.
     */
    private val deleteByIdStatement = TeammateDeleteByIdStatement(this, db)
    private val deleteAllStatement = TeammateDeleteAllStatement(this, db)
    private val updateProfileStatement = TeammateUpdateProfileStatement(this, db)
    private val updateConnectionStatement = TeammateUpdateConnectionStatement(this, db)

    override fun observeConversations(): Flow<List<Teammate>> {
        // There is no ORDER BY, so callers cannot rely on the order of teammates. The query object
        // is reused each time the Flow re-runs.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM teammates", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("teammates"), Callable {
            query(db, statement, false, null).use { cursor ->
                val list = ArrayList<Teammate>(cursor.count)
                while (cursor.moveToNext()) list.add(readTeammate(cursor))
                list
            }
        })
    }

    /**
     * Re-runs on any change to the teammates table, so it may emit the same teammate again. It
     * emits null while no row has this id.
     */
    override fun observeConversation(id: String): Flow<Teammate?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM teammates WHERE id = ?", 1)
        statement.bindString(1, id)
        return CoroutinesRoom.createFlow(db, false, arrayOf("teammates"), Callable {
            query(db, statement, false, null).use { cursor ->
                if (cursor.moveToFirst()) readTeammate(cursor) else null
            }
        })
    }

    /**
     * Returns SQLite row ids, not teammate ids, one per input in input order. Inserting [A, B]
     * when A is already stored returns [-1, rowid of B].
     */
    override suspend fun insertConversationsIds(conversations: List<Teammate>): List<Long> =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val ids = insertIgnoreAdapter.insertAndReturnIdsList(conversations)
                db.setTransactionSuccessful()
                ids
            } finally {
                db.endTransaction()
            }
        })

    /**
     * One transaction covers the whole list, so a failure leaves none of it written.
     */
    override suspend fun insertConversations(conversations: List<Teammate>) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                insertReplaceAdapter.insert(conversations)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Returns -1 when the insert is skipped because of a clashing stored row.
     */
    override suspend fun insertConversation(conversation: Teammate): Long =
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                val id = insertIgnoreAdapter.insertAndReturnId(conversation)
                db.setTransactionSuccessful()
                id
            } finally {
                db.endTransaction()
            }
        })

    /**
     * Binding happens before the transaction starts. Indices 1 to 5 must match the placeholders of
     * TeammateUpdateProfileStatement, with id last. A null avatar is bound as SQL NULL.
     */
    override suspend fun updateConversation(id: String, username: String, firstname: String, lastname: String, avatar: String?) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = updateProfileStatement.acquire()
            statement.bindString(1, username)
            statement.bindString(2, firstname)
            statement.bindString(3, lastname)
            if (avatar == null) statement.bindNull(4) else statement.bindString(4, avatar)
            statement.bindString(5, id)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                updateProfileStatement.release(statement)
            }
        })
    }

    /**
     * Same flow as updateConversation, except that index 4 carries isConnected as 1 or 0 in place
     * of the avatar.
     */
    override suspend fun updateConversationFlags(id: String, username: String, firstname: String, lastname: String, isConnected: Boolean) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = updateConnectionStatement.acquire()
            statement.bindString(1, username)
            statement.bindString(2, firstname)
            statement.bindString(3, lastname)
            statement.bindLong(4, if (isConnected) 1L else 0L)
            statement.bindString(5, id)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                updateConnectionStatement.release(statement)
            }
        })
    }

    /**
     * Matches on conversation.id; if no row has it, nothing changes and no error is raised.
     */
    override suspend fun updateConversationEntity(conversation: Teammate) {
        CoroutinesRoom.execute(db, true, Callable {
            db.beginTransaction()
            try {
                updateAdapter.handle(conversation)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        })
    }

    /**
     * Deleting an id that has no row changes nothing.
     */
    override suspend fun deleteConversation(id: String) {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deleteByIdStatement.acquire()
            statement.bindString(1, id)
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteByIdStatement.release(statement)
            }
        })
    }

    /**
     * Once this commits, Flows from observeConversations re-run and emit an empty list.
     */
    override suspend fun deleteAllConversations() {
        CoroutinesRoom.execute(db, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                deleteAllStatement.release(statement)
            }
        })
    }

    /**
     * Uses the suspending withTransaction instead of a Callable, so replaceTeammateInvoke can
     * suspend. Everything it does through db commits together when it returns, and rolls back if
     * it throws.
     */
    override suspend fun replaceTeammates(id: String, teammate: List<Teammate>) {
        db.withTransaction { replaceTeammateInvoke(db, id, teammate) }
    }

    /**
     * verb is placed in front of INTO, so the two adapters get their conflict rule from one query
     * template.
     */
    private class TeammateInsertionAdapter(db: DataBase, private val verb: String) : EntityInsertionAdapter<Teammate>(db) {
        override fun createQuery(): String =
            "$verb INTO `teammates` (`id`,`username`,`firstname`,`lastname`,`avatar`,`isConnected`,`isBot`,`botType`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Teammate) = bindTeammate(statement, entity)
    }

    companion object {
        /**
         * The index order here is the column order of both the insert and update queries. A null
         * avatar or botType is bound as SQL NULL, booleans as 1 or 0, and botType by its enum
         * name.
         */
        private fun bindTeammate(statement: SupportSQLiteStatement, entity: Teammate) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.username)
            statement.bindString(3, entity.firstname)
            statement.bindString(4, entity.lastname)
            if (entity.avatar == null) statement.bindNull(5) else statement.bindString(5, entity.avatar)
            statement.bindLong(6, if (entity.isConnected) 1L else 0L)
            statement.bindLong(7, if (entity.isBot) 1L else 0L)
            val botType = entity.botType
            if (botType == null) statement.bindNull(8) else statement.bindString(8, botType.name)
        }

        /**
         * Looks columns up by name, so the column order of SELECT * does not matter; a missing
         * column throws IllegalArgumentException. botType goes through ChatRole.valueOf, which
         * throws for a stored name that matches no constant and fails the whole read. Any nonzero
         * flag value reads back as true.
         */
        private fun readTeammate(cursor: Cursor): Teammate {
            val botTypeIndex = getColumnIndexOrThrow(cursor, "botType")
            val avatarIndex = getColumnIndexOrThrow(cursor, "avatar")
            return Teammate(
                id = cursor.getString(getColumnIndexOrThrow(cursor, "id")),
                username = cursor.getString(getColumnIndexOrThrow(cursor, "username")),
                firstname = cursor.getString(getColumnIndexOrThrow(cursor, "firstname")),
                lastname = cursor.getString(getColumnIndexOrThrow(cursor, "lastname")),
                avatar = if (cursor.isNull(avatarIndex)) null else cursor.getString(avatarIndex),
                isConnected = cursor.getInt(getColumnIndexOrThrow(cursor, "isConnected")) != 0,
                isBot = cursor.getInt(getColumnIndexOrThrow(cursor, "isBot")) != 0,
                botType = if (cursor.isNull(botTypeIndex)) null else ChatRole.valueOf(cursor.getString(botTypeIndex)),
            )
        }
    }
}
