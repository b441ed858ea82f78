/*
 * Click handler bound to one AllChannelsContact; invoking it passes that contact to the dialer
 * view model's selectContact.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import contact.dto.AllChannelsContact

class SelectContactChannelAction(
    private val dialerViewModel: DialerViewModel,
    private val contactChannel: AllChannelsContact,
) : () -> Unit {
    override fun invoke() {
        dialerViewModel.selectContact(contactChannel)
    }
}
