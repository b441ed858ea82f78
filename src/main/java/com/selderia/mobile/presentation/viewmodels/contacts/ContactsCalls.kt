/*
 * Adapts the contacts view models' calls to repository, use-case and DTO members: phone lookup,
 * tag loading, contact updates, DTO mapping and result handling. The update adapters share one
 * pattern: a null contact id returns a Result.Failure without sending anything, and a failed step
 * ends the chain with its own result. The phone-number lookup is a cold flow; its collector object
 * does the emitting when the flow is collected. toContactDetails maps the server's snake_case
 * detail fields onto the screen model and replaces a null middle name, avatar or custom-field list
 * with an empty value.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import com.selderia.mobile.domain.usecases.ContactPhoneNumberCollector
import com.selderia.mobile.domain.usecases.GetContactPhoneNumber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The contact's phone number (its phone channel's value; null when it has none). */
internal operator fun GetContactPhoneNumber.invoke(contactId: String): Flow<String?> =
    flow { ContactPhoneNumberCollector(this@invoke, contactId)(this) }

/** A contact's tags as the tag list shows them: its own, global ones, and per channel. */
internal class ContactTagsList(
    val tags: List<contact.dto.ContactTag>?,
    val globalTags: List<contact.dto.ContactTag>?,
    val channelTags: List<ChannelTagsList>?,
)

/**
 * The contact tag loader below never builds one of these; it leaves channelTags null.
 */
internal class ChannelTagsList(val tags: List<contact.dto.ContactTag>?)

/**
 * The tags of a contact (GET its tags); a contact's tags are not split by channel, so only
 * [ContactTagsList.tags] is filled. Throws when the request fails (the caller treats that as none).
 */
internal suspend fun com.selderia.mobile.data.repositories.TagsRepository.getAvailableTagsListForContact(
    contactId: String,
): ContactTagsList {
    /**
     * Any result other than Success becomes an exception, so callers must catch it in order to
     * fall back to no tags.
     */
    val result = getContactTags(contactId)
    if (result !is com.selderia.mobile.data.network.Result.Success) {
        throw IllegalStateException("Couldn't load the contact's tags")
    }
    /**
     * A successful load fills only tags; globalTags and channelTags are null rather than empty
     * lists.
     */
    return ContactTagsList(tags = result.value, globalTags = null, channelTags = null)
}

/** A contact channel for the create/update request (text, video and voice as the server defaults them). */
internal fun ChannelInfo(channelName: String, channelType: String, channelValue: String): contact.dto.ChannelInfo =
    contact.dto.ChannelInfo(channelName, channelType, channelValue)

/** The id of a created contact. */
internal val app.messaging.ContactResult.contactId: String get() = contact_id

/**
 * Updates a contact's fields and channels, then, when a new picture was picked, its avatar.
 * Without an id (a contact not created yet) nothing is sent.
 */
internal suspend fun com.selderia.mobile.data.repositories.ContactsRepository.updateContact(
    id: String?,
    givenName: String,
    familyName: String,
    gender: String,
    email: String,
    address: String,
    birthday: String,
    channels: List<contact.dto.ChannelInfo>,
    avatar: android.net.Uri?,
): com.selderia.mobile.data.network.Result<*> {
    // A null id short-circuits to an empty Failure, so a contact without an id is never sent.
    if (id == null) return com.selderia.mobile.data.network.Result.Failure()
    // The fields and channels are sent first, because the avatar step depends on their success.
    val result = updateContact(id, givenName, familyName, gender, email, address, birthday, channels)
    // For example, if the fields succeed and avatar is null, the fields result is returned; if the
    // fields fail, that failure is returned and no avatar is uploaded.
    if (result !is com.selderia.mobile.data.network.Result.Success || avatar == null) return result
    // The upload's result replaces the fields result, so a failed upload reports failure even
    // though the fields were already saved.
    return updateContactAvatar(id, avatar)
}

/** Updates a contact's fields and channels, keeping its picture. Without an id nothing is sent. */
internal suspend fun com.selderia.mobile.data.repositories.ContactsRepository.updateContactWithoutAvatar(
    id: String?,
    givenName: String,
    familyName: String,
    gender: String,
    email: String,
    address: String,
    birthday: String?,
    channels: List<contact.dto.ChannelInfo>,
): com.selderia.mobile.data.network.Result<*> {
    // This uses the same null-id guard as updateContact, returning an empty Failure without
    // sending anything.
    if (id == null) return com.selderia.mobile.data.network.Result.Failure()
    // Unlike in updateContact, birthday may be null here, and it is passed on as it is.
    return updateContactWithoutAvatar(id, givenName, familyName, gender, email, address, birthday, channels)
}

/** Kotlin-property reads of a contact channel's getters (kept until the model declares them). */
internal val contact.dto.ChannelX.channelName: String? get() = getChannelName()
/**
 * Each of these reads may return null, so callers must handle a channel with no type or no value.
 */
internal val contact.dto.ChannelX.channelType: String? get() = getChannelType()
internal val contact.dto.ChannelX.channelValue: String? get() = getChannelValue()

/** The contact details the screens show, from the server's contact details. */
internal fun contact.dto.ContactDetailDto.toContactDetails(): contact.dto.ContactDetails = contact.dto.ContactDetails(
    attributes = attributes,
    channels = channels,
    contactId = contact_id,
    createdDt = created_dt,
    familyName = family_name,
    givenName = given_name,
    middleName = middle_name.orEmpty(),
    preferredName = preferred_name,
    tenantId = tenant_id,
    avatar = avatar.orEmpty(),
    email = email,
    gender = gender,
    address = address,
    birthday = birthday,
    isBlocked = isBlocked,
    tags = contact_tags,
    customFields = customFields.orEmpty().map { it.customField },
)

/** The contacts search query (the search field's text). */
internal val ContactsViewModel.searchQueryState get() = searchQuery

/** The grouped contact list the screen shows. */
internal val ContactsViewModel.uiState get() = uiStateFlow

/** The one-shot events of the contacts screen. */
internal val ContactsViewModel.eventFlowState get() = _eventFlow

/** Groups contacts under the upper-case first letter of their name ('#' otherwise), sorted by name. */
internal fun ContactsViewModel.groupContacts(listOfContacts: List<contact.dto.Contact>) = groupContactsByName(listOfContacts)

/** Narrows the tag suggestions to the tags containing [queryTag]. */
internal fun ContactsViewModel.filterTenantTags(queryTag: String) = filterTenantTags(query = queryTag)

/** Result.handle whose branches may suspend. */
internal suspend fun <T> com.selderia.mobile.data.network.Result<T>.handleAsync2(
    onSuccess: suspend (com.selderia.mobile.data.network.Result.Success<T>) -> Unit,
    onFailure: suspend (com.selderia.mobile.data.network.Result.Failure) -> Unit,
) {
    // At most one handler runs, chosen by the result's type, and it is awaited before this
    // function returns.
    when (this) {
        is com.selderia.mobile.data.network.Result.Success -> onSuccess(this)
        is com.selderia.mobile.data.network.Result.Failure -> onFailure(this)
    }
}

/** Camel-case reads of a tag-search result. */
internal val app.messaging.ContactResult.givenName: String get() = given_name
internal val app.messaging.ContactResult.familyName: String get() = family_name

/** The select-a-contact screen's one-shot events. */
internal val SelectAContactViewModel.mutableEventFlow get() = _eventFlow

/** Shows or hides the pull-to-refresh spinner. */
internal fun com.google.accompanist.swiperefresh.SwipeRefreshState.setRefreshing(refreshing: Boolean) {
    // Setting isRefreshing shows or hides the indicator when the refresh UI next recomposes.
    isRefreshing = refreshing
}
