/*
 * Callback that takes a tapped or selected contact and asks the contacts view model to show the
 * action bottom sheet for it.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.Contact

class ContactSelectHandler(
    private val contactsViewModel: ContactsViewModel,
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contactsViewModel.showActionBottomSheet(contact)
    }
}
