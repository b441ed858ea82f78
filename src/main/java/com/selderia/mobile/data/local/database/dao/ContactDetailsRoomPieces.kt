/*
 * bindContactDetails fills the nine columns that the insert and update statements share, turning
 * attributes, channels, tags and custom fields into text through the DAO's converters.
 * ContactDetailsCallable turns the first row of the query back into ContactDetails with the
 * reverse converters. The bind order must match the column lists of both SQL strings. The callable
 * owns its RoomSQLiteQuery and releases it in finalize.
 */
package com.selderia.mobile.data.local.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.chat.model.ContactDetails
import com.selderia.mobile.data.local.database.DataBase
import java.util.concurrent.Callable

// The contact_details pieces ContactDetailsDaoImpl builds (insert and update adapters, the
// observed query), in the shape of its other Room pieces.

/** Binds the nine contact_details columns in table order, starting at [first]. */
private fun SupportSQLiteStatement.bindContactDetails(dao: ContactDetailsDaoImpl, entity: ContactDetails, first: Int) {
    bindString(first, entity.contactId)
    bindString(first + 1, ContactDetailsDaoImpl.getContactAttributesTypeConverter(dao).fromAttributes(entity.attributes))
    bindString(first + 2, ContactDetailsDaoImpl.getContactChannelsTypeConverter(dao).fromChannels(entity.channels))
    val tags = entity.contactTags
    // Tags are nullable: a null list binds SQL NULL, and the reader maps NULL back to null rather
    // than to an empty list.
    if (tags == null) bindNull(first + 3) else bindString(first + 3, ContactDetailsDaoImpl.getListStringTypeConverter(dao).fromList(tags))
    bindString(first + 4, entity.createdDt)
    // middleName and preferredName bind NULL when absent, matching the nullable reads in
    // ContactDetailsCallable.
    entity.middleName?.let { bindString(first + 5, it) } ?: bindNull(first + 5)
    entity.preferredName?.let { bindString(first + 6, it) } ?: bindNull(first + 6)
    bindString(first + 7, entity.tenantId)
    bindString(first + 8, ContactDetailsDaoImpl.getContactCustomFieldsConverter(dao).fromCustomFields(entity.customFields))
}

/** INSERT OR REPLACE of one contact's details. */
class ContactDetailsInsertAdapter(
    private val dao: ContactDetailsDaoImpl,
    database: DataBase,
) : EntityInsertionAdapter<ContactDetails>(database) {
    /**
     * With OR REPLACE, a conflicting row is replaced instead of the insert failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `contact_details` (`contactId`,`attributes`,`channels`,`contactTags`,`createdDt`,`middleName`,`preferredName`,`tenantId`,`customFields`) VALUES (?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ContactDetails) =
        statement.bindContactDetails(dao, entity, 1)
}

/** UPDATE of one contact's details, matched by contactId. */
class ContactDetailsUpdateAdapter(
    private val dao: ContactDetailsDaoImpl,
    database: DataBase,
) : EntityDeletionOrUpdateAdapter<ContactDetails>(database) {
    override fun createQuery(): String =
        "UPDATE OR ABORT `contact_details` SET `contactId` = ?,`attributes` = ?,`channels` = ?,`contactTags` = ?,`createdDt` = ?,`middleName` = ?,`preferredName` = ?,`tenantId` = ?,`customFields` = ? WHERE `contactId` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ContactDetails) {
        statement.bindContactDetails(dao, entity, 1)
        // Parameter 10 is the WHERE contactId; the SET list uses parameters 1 to 9.
        statement.bindString(10, entity.contactId)
    }
}

/** The observed "details of one contact" query: its first row, or null when there is none. */
class ContactDetailsCallable(
    private val dao: ContactDetailsDaoImpl,
    private val statement: RoomSQLiteQuery,
) : Callable<ContactDetails?> {
    /**
     * Only the first row is read, and an empty cursor yields null; use closes the cursor either
     * way.
     */
    override fun call(): ContactDetails? =
        ContactDetailsDaoImpl.getDb(dao).query(statement).use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            fun text(name: String): String? {
                val index = CursorUtil.getColumnIndexOrThrow(cursor, name)
                // A NULL column comes back as Kotlin null, which the constructor arguments below
                // then default or convert.
                return if (cursor.isNull(index)) null else cursor.getString(index)
            }
            // contactId must be present or checkNotNull throws; createdDt and tenantId fall back
            // to an empty string when they are NULL.
            ContactDetails(
                contactId = checkNotNull(text("contactId")),
                attributes = ContactDetailsDaoImpl.getContactAttributesTypeConverter(dao).toAttributes(text("attributes")),
                channels = ContactDetailsDaoImpl.getContactChannelsTypeConverter(dao).toChannels(text("channels")),
                contactTags = text("contactTags")?.let { ContactDetailsDaoImpl.getListStringTypeConverter(dao).toList(it) },
                createdDt = text("createdDt").orEmpty(),
                middleName = text("middleName"),
                preferredName = text("preferredName"),
                tenantId = text("tenantId").orEmpty(),
                customFields = ContactDetailsDaoImpl.getContactCustomFieldsConverter(dao).toCustomFields(text("customFields")),
            )
        }

    /** Hands the pooled query back once this callable is collected. */
    protected fun finalize() {
        // The statement is not released in call, so the same statement serves every call of this
        // callable.
        statement.release()
    }
}
