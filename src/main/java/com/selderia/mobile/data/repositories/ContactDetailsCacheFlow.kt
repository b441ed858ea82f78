package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.contactDetailsDao
import com.selderia.mobile.data.local.database.chatRoomDao

import com.selderia.mobile.data.network.NetworkResponse
import contacts.ContactDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import transaction.withTransaction

internal suspend fun FlowCollector<NetworkResponse<ContactDetails?>>.collectContactDetailsCache(
    repository: ContactsRepository,
    contactId: String,
    cacheContactId: String
) {
    // Details are rebuilt only when the contact row exists; a missing details row falls back to
    // empty lists, empty strings and tenant "-1".
    val contactDetailsFlow = repository.dataBase.contactDetailsDao().observeContactDetails(contactId).combine(
        repository.dataBase.chatRoomDao().observeChatRoom(contactId = contactId)
    ) { contactDetailsDb, contact ->
        contact?.let { nonNullTeamChat ->
            ContactDetails(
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
    // The cached snapshot is emitted before any network call, so the UI has data while the refresh
    // runs; it is null when no contact row exists.
    emit(NetworkResponse.ResourceLoading(data = contactDetailsFlow.first()))
    // A failed refresh still serves the cached details together with the error
    val responseFlow: Flow<NetworkResponse<ContactDetails?>> = try {
        // The remote fetch uses cacheContactId while the local reads use contactId.
        val remoteContactDetailsFlow = withContext(Dispatchers.IO) {
            ContactDetailsCacheCoroutine(repository, cacheContactId)
        }
        // The remote result is saved in one transaction, so the observed flow never sees a
        // half-written contact.
        repository.dataBase.withTransaction {
            ContactCacheSaveContinuation(repository, remoteContactDetailsFlow)
        }
        // Success and error both keep observing the database flow, so later local writes still
        // reach the collector after the refresh.
        contactDetailsFlow.map { NetworkResponse.ResourceSuccess(data = it) }
    } catch (throwable: Throwable) {
        // Any throwable from fetch or save is caught here, and the collector keeps receiving
        // cached details alongside the error.
        contactDetailsFlow.map { NetworkResponse.ResourceError(throwable = throwable, data = it) }
    }
    emitAll(responseFlow)
}
