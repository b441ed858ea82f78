/*
 * Adapts the view model's channel-selection call to a three-argument function type, so it can be
 * passed wherever a (contact, channel, index) callback is expected.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact

/**
 * Forwards the selection of a contact's channel to [NewMessageViewModel.selectChannel].
 */
internal class NewMessageSendFunction(
    private val viewModel: NewMessageViewModel,
) : (SelectableContact, String, Int) -> Unit {
    /**
     * The arguments go through unchanged, with index passed as channelIndex; nothing else happens
     * here.
     */
    override fun invoke(
        contact: SelectableContact,
        channel: String,
        index: Int,
    ) = viewModel.selectChannel(
        selectableContact = contact,
        channel = channel,
        channelIndex = index,
    )
}
