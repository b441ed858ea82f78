/*
 * A no-argument action that asks the contacts view model to fetch all contacts again.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class ReloadContactsAction(private val contactsViewModel: ContactsViewModel) : () -> Unit {
    override fun invoke() {
        contactsViewModel.fetchAllContacts()
    }
}
