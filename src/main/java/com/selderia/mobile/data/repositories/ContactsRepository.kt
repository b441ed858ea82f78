package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.preferences.setContactsUpdated
import com.selderia.mobile.data.local.preferences.getAuthTokenFlow

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.chatRoomDao

import android.content.Context
import android.net.Uri
import api.ChannelBody
import api.ContactApi
import api.ContactBody
import app.chat.model.ContactsEntity
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.utils.FileUtils
import com.selderia.mobile.utils.MultipartFactory
import contact.dto.AllChannelsContact
import contact.dto.ChannelInfo
import contact.dto.ChannelX
import contact.dto.ContactDetailDto
import app.interaction.ApiResponse
import app.interaction.UrlResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import android.provider.ContactsContract
import com.selderia.mobile.data.network.NetworkResponse
import contact.dto.DeviceContact
import kotlinx.coroutines.withContext
import app.messaging.ContactResult
import app.model.ChannelType
import app.model.UserChannel
import app.search2.TagSearchBody

/**
 * Contact operations against [ContactApi]. Successful changes are mirrored into the local
 * contacts cache in [DataBase] and flagged through [UserPreferences.setContactsUpdated].
 */
class ContactsRepository(
    internal val contactsApi: ContactApi,
    private val fileUtils: FileUtils,
    internal val context: Context,
    internal val dataBase: DataBase,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    /** All contacts: the cached list while loading, then the refreshed one (or the cache with the error). */
    fun getContacts(): Flow<NetworkResponse<List<ContactsEntity>>> = flow {
        ContactListResource(this@ContactsRepository).collect(this)
    }

    /** One contact, cached first and then refreshed from the backend. */
    fun getContact(contactId: String): Flow<NetworkResponse<ContactsEntity?>> = flow {
        ContactFetchCoroutine(this@ContactsRepository, contactId, contactId)(this)
    }

    /** The contacts stored on the device, with their phone numbers. */
    fun getDeviceContacts(): List<DeviceContact> = loadDeviceContactsCoroutine(
        context.contentResolver,
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        arrayOf(ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
        LinkedHashMap(),
        ContactsContract.Data.CONTENT_URI,
        arrayOf(
            ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
        ),
    )

    /** Imports device contacts (their numbers in E.164) into the tenant's contacts. */
    suspend fun uploadContacts(contacts: List<DeviceContact>): Result<ApiResponse<Any>> {
        val result = safeApiCall { BulkUploadContactsAction(this, contacts)() }
        if (result is Result.Success) {
            userPreferences.setContactsUpdated(true)
        }
        return result
    }

    /** Updates a contact's fields without touching its avatar. */
    suspend fun updateContactWithoutAvatar(
        contactId: String,
        firstName: String,
        familyName: String,
        genderName: String,
        emailName: String,
        address: String,
        birthday: String?,
        channels: List<ChannelInfo>
    ): Result<ApiResponse<*>> =
        safeApiCall { updateContactCoroutine(contactId, firstName, familyName, genderName, emailName, address, birthday, channels) }

    /** Adds a channel to a contact and, on success, flags the contacts as updated. */
    suspend fun createChannelForContact(
        contactId: String,
        channelType: String,
        channelName: String,
        channelValue: String
    ): Result<ApiResponse<ChannelX>> {
        val result = safeApiCall {
            contactsApi.addContactChannel(contactId, ChannelBody(channelName, channelType, channelValue))
        }
        // The updated flag is set only after a successful call; a failure is returned as is and
        // leaves local state unchanged.
        if (result !is Result.Success) {
            return result
        }
        userPreferences.setContactsUpdated(true)
        return result
    }

    /**
     * Creates a contact; on success the returned contact is stored in the local cache
     * and the contacts are flagged as updated.
     */
    suspend fun createContact(
        firstName: String,
        familyName: String,
        genderName: String,
        emailName: String,
        address: String,
        birthday: String,
        channels: List<ChannelInfo>,
        uri: Uri?
    ): Result<ApiResponse<ContactResult>> {
        val result = safeApiCall {
            // The avatar is sent inline as a base64 data URI
            val avatar = if (uri != null) {
                "data:" + FileUtils.getMimeType(context, uri) + ";base64," + FileUtils.encodeToBase64(context, uri)
            } else {
                null
            }
            contactsApi.createContact(
                ContactBody(firstName, familyName, genderName, emailName, address, birthday, channels, avatar)
            )
        }
        if (result !is Result.Success) {
            return result
        }
        // A success whose results are null still sets the updated flag but writes nothing to the
        // cache.
        val contact = result.value.results
        if (contact != null) {
            dataBase.chatRoomDao().insertChatRoom(contact.toContactsEntity())
        }
        userPreferences.setContactsUpdated(true)
        return result
    }

    /**
     * Deletes a contact; on success the cached entry is removed, its rooms get the
     * contact id "-1" and the contacts are flagged as updated.
     */
    suspend fun deleteContact(
        id: String
    ): Result<ApiResponse<ContactResult>> {
        val result = safeApiCall { contactsApi.deleteContact(id) }
        if (result !is Result.Success) {
            return result
        }
        val contact = result.value.results
        if (contact != null) {
            val contactEntry = contact.toContactsEntity()
            // The cache delete and the room relink run together on the IO dispatcher, after the
            // remote delete has succeeded, so a failed request leaves both untouched.
            withContext(Dispatchers.IO) {
                dataBase.chatRoomDao().deleteChatRoom(contactEntry)
                // Rooms that pointed at the deleted contact keep existing but are relinked to the
                // contact id "-1" rather than removed.
                dataBase.userDao().updateContactId(id, "-1")
            }
        }
        userPreferences.setContactsUpdated(true)
        return result
    }

    /** Removes the contact's avatar remotely and, on success, from the local cache. */
    suspend fun deleteContactAvatar(
        contactId: String
    ): Result<Any> {
        val result = safeApiCall { contactsApi.deleteContactAvatar(contactId) }
        return when (result) {
            is Result.Success -> {
                // This method does not set the updated flag, unlike the other changes; only the
                // cached avatar is cleared.
                dataBase.chatRoomDao().updateChatRoomName(contactId)
                result
            }
            is Result.Failure -> result
        }
    }

    /** Returns the phone channels of all contacts; a missing result list is a failure. */
    suspend fun getAllPhoneChannelsContacts(): Result<List<AllChannelsContact>?> {
        val result = safeApiCall { contactsApi.getAllChannels() }
        return when (result) {
            is Result.Success -> if (result.value.results != null) {
                Result.Success(
                    result.value.results
                        ?.filter { it.channelType == ChannelType.PHONE.value }
                        ?.map { AllChannelsContact(it.contactId, it.channelValue) }
                )
            } else {
                Result.Failure()
            }
            is Result.Failure -> result
        }
    }

    /** Returns all channels of the given contact. */
    suspend fun getContactChannels(
        id: String
    ): Result<List<UserChannel>?> {
        val result = safeApiCall { contactsApi.getContactChannels(id) }
        return when (result) {
            is Result.Success -> Result.Success(result.value.results)
            is Result.Failure -> result
        }
    }

    /** Returns the contact's details; a missing result is a failure. */
    suspend fun getContactDetails(
        contactId: String
    ): Result<ContactDetailDto> {
        val result = safeApiCall { contactsApi.getContactDetails(contactId) }
        return when (result) {
            is Result.Success -> result.value.results?.let { Result.Success(it) } ?: Result.Failure()
            is Result.Failure -> result
        }
    }

    /**
     * The contact's details, network-bound: cached details (ResourceLoading), then the refreshed
     * ones (ResourceSuccess) or the cached ones with the failure (ResourceError; an HTTP error of
     * the server as exceptions.ServerErrorException). [cacheContactId] is the id fetched remotely.
     */
    fun getContactDetails(
        contactId: String,
        cacheContactId: String,
    ): kotlinx.coroutines.flow.Flow<com.selderia.mobile.data.network.NetworkResponse<contact.dto.ContactDetails?>> =
        contactDetailsFlow(contactId, cacheContactId)

    /** Searches contacts by [tag]. */
    suspend fun getContactListByTag(
        tag: String
    ): Result<List<ContactResult>> = safeApiCall {
        contactsApi.searchContactsByTag(TagSearchBody(tag))
    }.toResult()

    /** Requests the Google contacts import with the stored auth token. */
    suspend fun getGoogleContactsImport(): Result<UrlResponse> {
        // first() suspends until the token flow emits, and the call uses whatever value comes
        // first.
        val token = userPreferences.getAuthTokenFlow().first().orEmpty()
        return safeApiCall { contactsApi.authorizeGoogleContact(token) }
    }

    /** Requests the Outlook contacts import with the stored auth token. */
    suspend fun getOutlookContactsImport(): Result<UrlResponse> {
        val token = userPreferences.getAuthTokenFlow().first().orEmpty()
        return safeApiCall { contactsApi.authorizeOutlookContact(token) }
    }

    /**
     * Updates a contact; on success the cached entry is updated and the contacts are
     * flagged as updated.
     */
    suspend fun updateContact(
        contactId: String,
        givenName: String,
        familyName: String,
        gender: String,
        email: String,
        address: String,
        birthDate: String,
        channels: List<ChannelInfo>
    ): Result<ApiResponse<ContactDetailDto>> {
        val result = safeApiCall {
            contactsApi.updateContact(
                contactId,
                ContactBody(givenName, familyName, gender, email, address, birthDate, channels, null)
            )
        }
        if (result !is Result.Success) {
            return result
        }
        val details = result.value.results
        if (details != null) {
            // A missing address or email becomes "" in the cache entry.
            val contactEntry = details.toContactsEntity()
            withContext(Dispatchers.IO) {
                dataBase.chatRoomDao().updateChatRoom(contactEntry)
            }
        }
        userPreferences.setContactsUpdated(true)
        return result
    }

    /**
     * Uploads a new avatar for the contact; on success the cached entry is updated and
     * the contacts are flagged as updated.
     */
    suspend fun updateContactAvatar(
        contactId: String,
        uri: Uri
    ): Result<ApiResponse<ContactResult>> {
        val result = safeApiCall {
            // The file and its part are built inside safeApiCall, so an error while resolving the
            // uri comes back as a result rather than escaping the call.
            val file = fileUtils.getFile(uri)
            val pic = MultipartFactory.createPart("image", file, fileUtils.getMimeType(uri, file))
            contactsApi.updateContactAvatar(contactId, pic)
        }
        if (result !is Result.Success) {
            return result
        }
        val contact = result.value.results
        if (contact != null) {
            val contactEntry = contact.toContactsEntity()
            withContext(Dispatchers.IO) {
                dataBase.chatRoomDao().updateChatRoom(contactEntry)
            }
        }
        userPreferences.setContactsUpdated(true)
        return result
    }
}

/** Builds the cache entry from the details; missing text fields become "". */
private fun ContactDetailDto.toContactsEntity() = ContactsEntity(
    contact_id,
    if (given_name.isNotEmpty()) given_name else " ",
    family_name,
    avatar,
    email ?: "",
    gender ?: "",
    birthday ?: "",
    address ?: "",
    isBlocked
)

/** Builds the cache entry; an empty given name is stored as a single space. */
private fun ContactResult.toContactsEntity() = ContactsEntity(
    contact_id,
    if (given_name.isNotEmpty()) given_name else " ",
    family_name,
    avatar,
    email ?: "",
    gender ?: "",
    birthday ?: "",
    address ?: "",
    isBlocked
)
