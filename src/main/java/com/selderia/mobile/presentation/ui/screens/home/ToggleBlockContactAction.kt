/*
 * Serves as a click callback that blocks or unblocks the selected contact based on its status at
 * click time, then always closes the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.contacts.ContactsViewModel
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import contact.dto.BlockedStatus

class ToggleBlockContactAction(
    private val contactsViewModel: ContactsViewModel,
    private val homeViewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() {
        val selectedContact = contactsViewModel.currentSelectedContact.value
        // A null selected contact is not BLOCKED, so it takes the block branch.
        if (selectedContact?.blockedStatus == BlockedStatus.BLOCKED) {
            contactsViewModel.unblockContact()
        } else {
            contactsViewModel.blockContact()
        }
        homeViewModel.hideBottomSheet()
    }
}
