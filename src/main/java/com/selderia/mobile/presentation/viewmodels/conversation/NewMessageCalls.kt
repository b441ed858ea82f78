package com.selderia.mobile.presentation.viewmodels.conversation

import app.chat.model.ContactsEntity
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ContactsRepository
import com.selderia.mobile.data.repositories.MessageRepository
import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import contact.dto.Contact
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.collections.map as mapEach

/** Sends one text from the sender number to several numbers (bulk SMS). */
internal suspend fun MessageRepository.sendGenericMessage(fromNumber: String, message: String, phoneNumbers: List<String>) =
    sendGenericMessage(fromNumber, phoneNumbers, message)

/** A stored contact with the values of its phone channels. */
internal class ContactWithChannels(private val entity: ContactsEntity, val channels: List<String>) {
    fun toContact(): Contact = Contact(
        entity.id,
        entity.givenName,
        entity.familyName,
        entity.avatar,
        entity.email,
        entity.gender,
        entity.birthday,
        entity.address,
        channels,
        if (entity.isBlocked) BlockedStatus.BLOCKED else BlockedStatus.UNBLOCKED,
    )
}

/**
 * The contacts with their phone channels, for picking recipients: each loaded contacts list
 * (stored, then refreshed) as a success, a failed refresh as a failure.
 */
internal fun ContactsRepository.getContactsAndChannels(): Flow<UiResult<List<ContactWithChannels>>> = flow {
    val phoneChannels = getAllPhoneChannelsContacts()
    val numbersByContact = (phoneChannels as? Result.Success)?.value.orEmpty()
        .groupBy({ it.contactId }, { it.phoneNumber })
    getContacts().collect { response ->
        when (response) {
            is NetworkResponse.ResourceSuccess -> emit(
                UiResult.Success(response.data.orEmpty().mapEach { ContactWithChannels(it, numbersByContact[it.id].orEmpty()) })
            )
            is NetworkResponse.ResourceError -> emit(
                UiResult.Failure(isNetworkError = response.throwable is java.io.IOException, errorMessage = response.throwable.message ?: "")
            )
            is NetworkResponse.ResourceLoading -> Unit
        }
    }
}

/** Maps a loaded list that may be absent (an absent list maps to an empty one). */
internal inline fun <T, R> List<T>?.map(transform: (T) -> R): List<R> = this?.mapEach(transform) ?: emptyList()
