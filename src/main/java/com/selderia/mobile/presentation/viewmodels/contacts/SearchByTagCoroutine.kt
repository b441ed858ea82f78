/*
 * Filters tenant tags against the search text, waits 300 ms, then fetches the contacts with that
 * tag. On success it publishes them, grouped, as a Success UI state; on failure it emits a generic
 * error snackbar.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import app.chat.model.ContactsEntity
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.delay

internal suspend fun ContactsViewModel.searchByTagCoroutine() {
    filterTenantTags(queryTag = searchQueryState.value.text)

    delay(300L)

    // The text is read again after the delay, so edits made during the wait are used; "wo" may
    // filter the tags while "work" is fetched.
    val tag = searchQueryState.value.text
    val result = contactsRepository.getContactListByTag(tag)

    // Each record becomes an entity with a blank given name replaced by a single space and null
    // optional fields replaced by empty strings. It is then converted to its blocked-contact form
    // before grouping.
    result.handleAsync2(
        onSuccess = { success ->
            // Contacts are grouped before being published to the UI.
            uiState.value = UiResult.Success(
                groupContacts(
                    success.value.map { c ->
                        ContactsEntity(
                            id = c.contactId,
                            givenName = if (c.givenName.isNotEmpty()) c.givenName else " ",
                            familyName = c.familyName,
                            avatar = c.avatar,
                            email = c.email ?: "",
                            gender = c.gender ?: "",
                            birthday = c.birthday ?: "",
                            address = c.address ?: "",
                            isBlocked = c.isBlocked
                        )
                    }.map(contactMapper::toBlockedContact)
                )
            )
        },
        onFailure = {
            eventFlowState.emit(
                value = ContactsEvent.ShowSnackBarMessage(R.string.oops_something_went_wrong)
            )
        }
    )
}
