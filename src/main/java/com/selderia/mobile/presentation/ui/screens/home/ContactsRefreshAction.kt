/*
 * Zero-argument refresh callback that makes the contacts view model fetch every contact again.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class ContactsRefreshAction(
    private val contactsViewModel: ContactsViewModel,
) : () -> Unit {
    override fun invoke() {
        contactsViewModel.fetchAllContacts()
    }
}
