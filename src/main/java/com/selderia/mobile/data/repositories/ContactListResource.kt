/*
 * Runs the contact refresh as a cold flow and collects it straight into the caller's collector.
 * The call returns only when the local-table flow it ends with completes.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.chatRoomDao

import androidx.room.withTransaction
import app.chat.model.ContactsEntity
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ContactListResource(private val contactsRepository: ContactsRepository) {
    // Emits the cached contacts while loading, refreshes them from the network,
    // then follows the local table as success, or as error if the refresh failed.
    suspend fun collect(collector: FlowCollector<NetworkResponse<List<ContactsEntity>>>) = flow<NetworkResponse<List<ContactsEntity>>> {
        val database = contactsRepository.dataBase
        // first() takes one snapshot, which may be an empty list, so the loading state shows what
        // was cached before the refresh.
        val cached = database.chatRoomDao().observeChatRooms().first()
        emit(NetworkResponse.ResourceLoading(cached))
        emitAll(runCatching {
            val response = contactsRepository.contactsApi.getContacts()
            // Missing results are thrown so they take the same error path as a failed request.
            val contacts = response.results ?: throw NullPointerException()
            val entities = contacts.map {
                ContactsEntity(
                    it.contact_id,
                    it.given_name.ifEmpty { " " },
                    it.family_name,
                    it.avatar,
                    it.email.orEmpty(),
                    it.gender.orEmpty(),
                    it.birthday.orEmpty(),
                    it.address.orEmpty(),
                    it.isBlocked,
                )
            }
            // Delete and insert run in one transaction, so a failed insert keeps the old rows.
            database.withTransaction {
                database.chatRoomDao().deleteAllChatRooms()
                database.chatRoomDao().insertChatRooms(entities)
            }
            database.chatRoomDao().observeChatRooms().map { NetworkResponse.ResourceSuccess(it) }
        }.getOrElse {
            database.chatRoomDao().observeChatRooms().map { entities ->
                NetworkResponse.ResourceError(it, entities)
            }
        }
        )
    }.collect(collector)
}
