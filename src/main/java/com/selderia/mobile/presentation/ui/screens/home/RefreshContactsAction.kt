/*
 * Refresh callback that asks the contacts view model to fetch all contacts.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class RefreshContactsAction(private val contactsViewModel: ContactsViewModel) : () -> Unit {
    override fun invoke() {
        contactsViewModel.fetchAllContacts()
    }
}
