/*
 * Wraps a ContactsViewModel as a no-argument callback that runs its callContact when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

class CallContactAction(private val contactsViewModel: ContactsViewModel) : Function0<Unit> {
    override fun invoke() {
        contactsViewModel.callContact()
    }
}
