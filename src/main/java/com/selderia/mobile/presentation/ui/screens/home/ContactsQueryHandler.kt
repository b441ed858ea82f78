/*
 * Callback that passes each search query unchanged to the contacts view model's onSearch, so
 * filtering happens there.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class ContactsQueryHandler(
    private val contactsViewModel: ContactsViewModel,
) : (SearchQuery) -> Unit {
    override fun invoke(searchQuery: SearchQuery) {
        contactsViewModel.onSearch(searchQuery)
    }
}
