/*
 * Adds Kotlin property names over the DTOs' getters, plus builders that turn differently named
 * arguments into API request bodies. Each accessor only forwards. orEmpty turns null into "" only
 * for AllChannelsDto's channelValue and contactId; the other accessors keep null.
 * TaskStatus.getValue carries @JvmName("valueOf") because the value property already compiles to a
 * static getValue(TaskStatus) in this file's class. ContactListResource.invoke lets the resource
 * be called like a function with a collector of NetworkResponse states. SyncSettingsBody passes
 * its nullable arguments by field name, and the other builders pass theirs positionally.
 */
package com.selderia.mobile.data.repositories

import app.model.AllChannelsDto
import app.model.ChannelDto
import contact.dto.ChannelX

// The DTOs expose Java-style getters; these give Kotlin callers the property names they read.

/** A contact channel of the all-channels list (GET contacts/channels). */
val AllChannelsDto.channelType: String? get() = getChannelType()
/**
 * A null value reads as "", so callers always get a non-null String; contactId below does the
 * same.
 */
val AllChannelsDto.channelValue: String get() = getChannelValue().orEmpty()
val AllChannelsDto.contactId: String get() = getContactId().orEmpty()

/** A channel of a contact's details. */
val ChannelX.channelType: String? get() = getChannelType()
/**
 * Null is kept here, unlike AllChannelsDto.channelValue; ChannelDto's accessors below do the same.
 */
val ChannelX.channelValue: String? get() = getChannelValue()

/** One of the user's own channels. */
val ChannelDto.channelType: String? get() = getChannelType()
val ChannelDto.channelValue: String? get() = getChannelValue()

/** The status string the API takes for a task status. */
val models.TaskStatus.value: String get() = status

/** A teammate of the teammates endpoint, by user id. */
val app.chat.TeamChatUserResult.userId: String get() = user_id

/** A business-name check: available when the name is valid. */
fun app.interaction.ValidationResult.isAvailable(): Boolean = isValid

/** The HTTP code of a failure. */
val com.selderia.mobile.data.network.Result.Failure.code: Int? get() = errorCode

/** Runs the contacts resource into the collector (the use case calls it as a function). */
suspend operator fun ContactListResource.invoke(
    collector: kotlinx.coroutines.flow.FlowCollector<com.selderia.mobile.data.network.NetworkResponse<List<app.chat.model.ContactsEntity>>>
) = collect(collector)

/** The status string of a task status, Java-getter style. */
@JvmName("valueOf")
fun models.TaskStatus.getValue(): String = status

/** The name a user is shown under. */
val app.model2.User.displayName: String get() = fullName

/** The id of a sent interaction record, as the status update takes it. */
val app.messaging.InteractionRecord.relId: String get() = interaction_id.orEmpty()

/** The HubSpot sync-settings body under the field names the toggle builds it with. */
fun SyncSettingsBody(
    hubspotCallLogsPushedToHubspot: String?,
    hubspotCallRecordingsUrlPushedToHubspot: String?,
    hubspotSyncContact: String?,
    hubspotSyncNote: String?,
): api.SyncSettingsBody = api.SyncSettingsBody(
    callLogs = hubspotCallLogsPushedToHubspot,
    callRecordingsUrl = hubspotCallRecordingsUrlPushedToHubspot,
    syncContact = hubspotSyncContact,
    syncNote = hubspotSyncNote,
)

// Request bodies under the argument names the user repository builds them with.

/** POST users: the new user; permission is the role list, tenantName the user name. */
fun UserInfoBody(
    email: String,
    password: String,
    firstName: String,
    lastName: String,
    phone: String,
    permission: List<String>?,
    tenantName: String,
): api.UserInfoBody = api.UserInfoBody(email, password, firstName, lastName, phone, permission, tenantName)

/** PUT users/{id}: the edited name and role. */
fun UpdateUserBody(firstName: String, lastName: String, permission: String): api.UpdateUserBody =
    api.UpdateUserBody(firstName, lastName, permission)

/** The password change. */
fun ChangePasswordBody(oldPassword: String, newPassword: String): api.ChangePasswordBody =
    api.ChangePasswordBody(oldPassword, newPassword)

/** The tenant's business name. */
fun BusinessBody(businessName: String): api.BusinessBody = api.BusinessBody(businessName)

/** The app's id of an invited (created) user. */
val app.interaction.InvitedUserResult.userId: String get() = yobi_user_id

/** The attribute name of a Slack parameter key. */
val com.selderia.mobile.data.models.integrations.IntegrationParameterKey.value: String get() = key
