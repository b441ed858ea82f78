/*
 * Opens the contact selected in ContactsViewModel when invoked as a no-argument function, reading
 * the selection on each call rather than at construction.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel

// Navigation action for opening contacts
class ContactsOpenAction(
    private val contactsViewModel: ContactsViewModel,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val currentContact = contactsViewModel.currentSelectedContact.value
        if (currentContact != null) {
            // The route comes from ChannelRoute.buildRoute with the fixed section "contacts" and
            // the contact id as text.
            navHostController.navigate(NavigationRoutes.ChannelRoute.buildRoute("contacts", currentContact.id.toString()))
        }
    }
}
