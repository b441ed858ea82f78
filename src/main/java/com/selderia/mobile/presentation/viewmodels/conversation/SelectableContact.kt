/*
 * A contact with its selection flag, per-channel flags and selected channel values.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import contact.dto.Contact

data class SelectableContact(
    val contact: Contact, val isSelected: Boolean, val isSelectedChannels: MutableList<Boolean>,
    val selectedChannelsValues: List<String>
)
