package com.selderia.mobile.presentation.viewmodels.conversation

import contact.dto.Contact

/**
 * isSelectedChannels and selectedChannelsValues are parallel lists for the contact's channels.
 */
data class SelectableContact(
    val contact: Contact, val selected: Boolean, val isSelectedChannels: List<Boolean>,
    val selectedChannelsValues: List<String>
)
