/*
 * Serves one contact to a flow collector from the local chat-room store, refreshing that store
 * from the contacts API in between, so callers see a loading snapshot first and then live stored
 * values.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.chatRoomDao

import com.selderia.mobile.data.network.NetworkResponse
import app.chat.model.ContactsEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class ContactFetchCoroutine(
  private val repository: ContactsRepository,
  private val localId: String,
  private val contactId: String
) {

  // Emits the cached contact, refreshes it from the network, then streams the stored value
  // as success or, if the refresh failed, as an error carrying the cause.
  suspend operator fun invoke(collector: FlowCollector<NetworkResponse<ContactsEntity?>>) {
    // first() takes only the current snapshot, which may be null when nothing is cached.
    val local = repository.dataBase.chatRoomDao().observeChatRoom(localId).first()
    collector.emit(NetworkResponse.ResourceLoading(local))
    // Failures from the API call or the insert are captured rather than thrown; a null results
    // field skips the insert but still counts as success.
    val cause = runCatching {
      val response = repository.contactsApi.getContact(id = contactId)
      response.results?.let {
        // An empty given name becomes a single space, and missing optional fields become empty
        // strings.
        ContactsEntity(
          it.contact_id,
          if (it.given_name.isNotEmpty()) it.given_name else " ",
          it.family_name,
          it.avatar,
          it.email ?: "",
          it.gender ?: "",
          it.birthday ?: "",
          it.address ?: "",
          it.isBlocked
        ).also {
          repository.dataBase.chatRoomDao().insertChatRoom(it)
        }
      }
    }.exceptionOrNull()
    if (cause == null) {
      repository.dataBase.chatRoomDao().observeChatRoom(localId).collect {
        collector.emit(NetworkResponse.ResourceSuccess(it))
      }
    } else {
      repository.dataBase.chatRoomDao().observeChatRoom(localId).collect {
        collector.emit(NetworkResponse.ResourceError(cause, it))
      }
    }
  }
}
