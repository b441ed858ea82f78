/*
 * Zero-argument callback that asks the contacts view model to fetch all contacts each time it is
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class ContactsLoadLambda(private val contactsViewModel: ContactsViewModel) :
    Function0<Unit> {
    override fun invoke() {
        contactsViewModel.fetchAllContacts()
    }
}
