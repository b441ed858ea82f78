package com.selderia.mobile.presentation.viewmodels.home

import contact.dto.BlockedStatus
import contact.dto.Contact

/** A dialer contact from a stored contact row; phoneNumbers are the contact's channel values. */
internal fun Contact(
    id: String,
    givenName: String,
    familyName: String,
    avatar: String?,
    email: String?,
    gender: String?,
    birthday: String?,
    address: String,
    phoneNumbers: List<String>?,
    blockedStatus: BlockedStatus,
): Contact = Contact(id, givenName, familyName, avatar, email, gender, birthday, address, phoneNumbers, blockedStatus)

/** Adds the teammates of a loaded list whose element type the collector does not know. */
internal fun MutableList<models.Teammate>.addAll(elements: Collection<*>?): Boolean =
    elements?.filterIsInstance<models.Teammate>()?.let { addAll(it) } ?: false

/** Whether the user has do-not-disturb on. */
internal val app.model2.User.isDoNotDisturb: Boolean get() = doNotDisturb

/** Turns do-not-disturb "On" or "Off" for the user. */
internal suspend fun repositories.ServiceRepository.setDoNotDisturb(userId: String, dnd: String) =
    updateDoNotDisturb(userId, dnd)
