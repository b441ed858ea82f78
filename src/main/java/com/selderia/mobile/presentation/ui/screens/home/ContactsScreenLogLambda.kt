/*
 * Handles a contact tap by writing the contact to the debug log under the "ContactsScreen" tag,
 * then opening the action bottom sheet for it.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.util.Log
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.Contact

class ContactsScreenLogLambda(private val contactsViewModel: ContactsViewModel) :
    Function1<Contact, Unit> {
    override fun invoke(contact: Contact) {
        Log.d("ContactsScreen", "ContactsScreen: " + contact)
        contactsViewModel.showActionBottomSheet(contact)
    }
}
