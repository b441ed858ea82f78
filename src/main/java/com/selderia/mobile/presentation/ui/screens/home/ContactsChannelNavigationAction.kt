/*
 * Navigates, when invoked as a no-argument function, to the channel screen of the contact selected
 * in ContactsViewModel; with no selection it does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import contact.dto.BlockedStatus

// Navigation action for contact channels
class ContactsChannelNavigationAction(
    private val contactsViewModel: ContactsViewModel,
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        val currentContact = contactsViewModel.currentSelectedContact.value
        if (currentContact != null) {
            // Id and channels go into the path as their string forms; the query flag is true only
            // for BlockedStatus.BLOCKED, so any other status gives is_blocked_channel=false.
            navHostController.navigate(
                route = "${NavigationRoutes.ContactRoute.route}/contacts/${currentContact.id}/${currentContact.channels}" +
                    "?is_blocked_channel=${currentContact.blockedStatus == BlockedStatus.BLOCKED}"
            )
        }
    }
}
