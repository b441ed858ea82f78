/*
 * Writes are suspend calls and the read is a Flow; the adapters and query callable for this table
 * sit in ContactDetailsRoomPieces.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.ContactDetails
import kotlinx.coroutines.flow.Flow

/** The contact_details table (implemented by ContactDetailsDaoImpl). */
interface ContactDetailsDao {
    suspend fun insertContactDetails(contactDetail: ContactDetails)

    suspend fun deleteAllContactDetails()

    /** The details of one contact, or null while there are none. */
    fun observeContactDetails(contactId: String): Flow<ContactDetails?>
}
