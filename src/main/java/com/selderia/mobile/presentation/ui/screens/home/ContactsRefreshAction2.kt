/*
 * A no-argument callback that calls fetchAllContacts on the given contacts view model each time it
 * is invoked.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

internal class ContactsRefreshAction2(
    private val contactsViewModel: ContactsViewModel
) : () -> Unit {
    override fun invoke() {
        contactsViewModel.fetchAllContacts()
    }
}
