/*
 * Works as a contact-selection callback: invoking it with a contact asks the contacts view model
 * to open that contact's action bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.Contact

class ContactSelectedHandler(
    private val contactsViewModel: ContactsViewModel,
) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        contactsViewModel.showActionBottomSheet(contact)
    }
}
