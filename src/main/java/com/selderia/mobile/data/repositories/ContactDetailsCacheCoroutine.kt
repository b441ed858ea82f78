/*
 * Fetches a contact's details from the API, throwing NullPointerException when results is null.
 */
package com.selderia.mobile.data.repositories

import contact.dto.ContactDetailDto

suspend fun ContactsRepository.ContactDetailsCacheCoroutine(contactId: String): ContactDetailDto =
    getContactsApi().getContactDetails(contactId).results ?: throw NullPointerException()
