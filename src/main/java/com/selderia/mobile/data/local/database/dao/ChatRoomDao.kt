/*
 * Contact reads are Flows and writes are suspend calls. The members keep chat-room wording, and
 * the aliases in DaoNames (insert, delete, update, getContact, deleteAvatar) map back to them.
 */
package com.selderia.mobile.data.local.database.dao

import app.chat.model.ContactsEntity
import kotlinx.coroutines.flow.Flow

/**
 * The contacts table (implemented by UserDaoImpl). Its members carry chat-room names, but each
 * row is a contact.
 */
interface ChatRoomDao {
    /** All contacts, ordered by given name. */
    fun observeChatRooms(): Flow<List<ContactsEntity>>

    /** The contact with this id, or null while there is none. */
    fun observeChatRoom(contactId: String): Flow<ContactsEntity?>

    /** Sets the blocked flag of one contact. */
    suspend fun updateChatRoomStatus(contactId: String, isBlocked: Boolean)

    suspend fun insertChatRoom(contact: ContactsEntity)

    /** Clears the avatar of one contact. */
    suspend fun updateChatRoomName(contactId: String)

    suspend fun updateChatRoom(contact: ContactsEntity)

    /**
     * Batch form of insertChatRoom.
     */
    suspend fun insertChatRooms(contact: List<ContactsEntity>)

    /**
     * Empties the whole contacts table.
     */
    suspend fun deleteAllChatRooms()

    suspend fun deleteChatRoom(contact: ContactsEntity)
}
