/*
 * Serves a contact's details cache-first. It merges the stored details row with the contact's chat
 * room row into one ContactDetails and emits that as ResourceLoading. It then fetches the remote
 * details on the IO dispatcher, saves them in a Room transaction, and keeps emitting the merged
 * database value as ResourceSuccess. If the fetch or the save throws, the same database value is
 * emitted as ResourceError with that throwable instead. The public flow wrapper then turns
 * Retrofit HTTP errors into ServerErrorException and keeps the cached data.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.contactDetailsDao
import com.selderia.mobile.data.local.database.chatRoomDao

import com.selderia.mobile.data.network.NetworkResponse
import contact.dto.ContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import androidx.room.withTransaction

/**
 * contactId keys both local queries, and the merged id comes from the chat room row, while
 * cacheContactId is used only for the remote fetch.
 */
internal suspend fun FlowCollector<NetworkResponse<ContactDetails?>>.collectContactDetailsCache(
    repository: ContactsRepository,
    contactId: String,
    cacheContactId: String
) {
    // Emits null whenever the chat room row is missing, even if a details row exists. With a chat
    // room row but no details row, the names, avatar, email and block state still come from the
    // chat room row. The lists are empty, createdDt and the middle and preferred names are empty
    // strings, and tenantId is "-1".
    val contactDetailsFlow = repository.dataBase.contactDetailsDao().observeContactDetails(contactId).combine(
        repository.dataBase.chatRoomDao().observeChatRoom(contactId = contactId)
    ) { contactDetailsDb, contact ->
        contact?.let { nonNullTeamChat ->
            contactDetailsOf(
                attributes = contactDetailsDb?.attributes ?: listOf(),
                channels = contactDetailsDb?.channels ?: listOf(),
                id = nonNullTeamChat.id,
                createdDt = contactDetailsDb?.createdDt ?: "",
                familyName = nonNullTeamChat.familyName,
                givenName = nonNullTeamChat.givenName,
                middleName = contactDetailsDb?.middleName ?: "",
                preferredName = contactDetailsDb?.preferredName ?: "",
                tenantId = contactDetailsDb?.tenantId ?: "-1",
                avatar = nonNullTeamChat.avatar ?: "",
                contactEmail = nonNullTeamChat.email,
                gender = nonNullTeamChat.gender ?: "",
                address = nonNullTeamChat.address ?: "",
                birthday = nonNullTeamChat.birthday ?: "",
                contactBlocked = nonNullTeamChat.isBlocked,
                contactTags = contactDetailsDb?.contactTags ?: listOf(),
                customFields = contactDetailsDb?.customFields?.map { customFieldsDb ->
                    customFieldsDb.toCustomFields()
                } ?: listOf()
            )
        }
    }
    // first() suspends until both database flows have emitted once, so the loading value is a real
    // snapshot of the cache, possibly null.
    emit(NetworkResponse.ResourceLoading(data = contactDetailsFlow.first()))
    // A failed refresh still serves the cached details together with the error
    val responseFlow: Flow<NetworkResponse<ContactDetails?>> = try {
        // The remote call runs on the IO dispatcher, and its result is handed to the save step
        // below.
        val remoteContactDetailsFlow = withContext(Dispatchers.IO) {
            ContactDetailsCacheCoroutine(repository, cacheContactId)
        }
        // The save runs inside one Room transaction, so an exception in it rolls back its writes
        // and lands in the catch below.
        repository.dataBase.withTransaction {
            ContactCacheSaveContinuation(repository, remoteContactDetailsFlow)()
        }
        // Success values are read back from the database flow, not from the remote result, and
        // keep coming as the stored rows change.
        contactDetailsFlow.map { NetworkResponse.ResourceSuccess(data = it) }
    } catch (throwable: Throwable) {
        // Every later database emission carries the same throwable.
        contactDetailsFlow.map { NetworkResponse.ResourceError(throwable = throwable, data = it) }
    }
    emitAll(responseFlow)
}

/** Builds the contact's details from its contact row and its cached details row. */
internal fun contactDetailsOf(
    attributes: List<contact.dto.Attribute>,
    channels: List<contact.dto.ChannelX>,
    id: String,
    createdDt: String,
    familyName: String,
    givenName: String,
    middleName: String,
    preferredName: String?,
    tenantId: String,
    avatar: String,
    contactEmail: String?,
    gender: String?,
    address: String?,
    birthday: String?,
    contactBlocked: Boolean,
    contactTags: List<String>?,
    customFields: List<contact.customfield.CustomField>,
) = ContactDetails(
    attributes = attributes,
    channels = channels,
    contactId = id,
    createdDt = createdDt,
    familyName = familyName,
    givenName = givenName,
    middleName = middleName,
    preferredName = preferredName,
    tenantId = tenantId,
    avatar = avatar,
    email = contactEmail,
    gender = gender,
    address = address,
    birthday = birthday,
    isBlocked = contactBlocked,
    tags = contactTags,
    customFields = customFields,
)

/** A stored custom-field attribute as the contact details show it. */
internal fun contact.customfield.ContactAttribute.toCustomFields(): contact.customfield.CustomField = customField

/** The remote details of a contact (called with the repository as first argument). */
internal suspend fun ContactDetailsCacheCoroutine(repository: ContactsRepository, contactId: String) =
    repository.ContactDetailsCacheCoroutine(contactId)

/**
 * The contact's details, network-bound: the cached details as ResourceLoading, then the refreshed
 * ones as ResourceSuccess, or ResourceError with the cached ones when the refresh failed. An HTTP
 * error of the server comes as ServerErrorException, any other failure as it was thrown.
 */
internal fun ContactsRepository.contactDetailsFlow(
    contactId: String,
    cacheContactId: String,
): Flow<NetworkResponse<ContactDetails?>> =
    kotlinx.coroutines.flow.flow<NetworkResponse<ContactDetails?>> {
        collectContactDetailsCache(this@contactDetailsFlow, contactId, cacheContactId)
    }.map { resource ->
        val throwable = (resource as? NetworkResponse.ResourceError)?.throwable
        // For example, an HttpException with code 404 becomes
        // ResourceError(ServerErrorException(404, error body text, original exception)), and the
        // cached data is kept.
        if (throwable is retrofit2.HttpException) {
            NetworkResponse.ResourceError(
                exceptions.ServerErrorException(throwable.code(), throwable.response()?.errorBody()?.string(), throwable),
                resource.data,
            )
        } else {
            resource
        }
    }
