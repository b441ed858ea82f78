/*
 * Sends edited contact fields to the contacts API and returns its response, leaving the local
 * database untouched.
 */
package com.selderia.mobile.data.repositories

import api.ContactBody
import com.selderia.mobile.data.network.Result
import contact.dto.ChannelInfo
import app.interaction.ApiResponse

suspend fun ContactsRepository.updateContactCoroutine(
    contactId: String,
    firstName: String,
    familyName: String,
    genderName: String,
    emailName: String,
    address: String,
    birthday: String?,
    channels: List<ChannelInfo>
): ApiResponse<*> {
    // ContactBody is built positionally, so the argument order must match its constructor;
    // birthday may be null and the last argument is always null.
    return contactsApi.updateContact(
        id = contactId,
        contact = ContactBody(
            firstName,
            familyName,
            genderName,
            emailName,
            address,
            birthday,
            channels,
            null
        )
    )
}
