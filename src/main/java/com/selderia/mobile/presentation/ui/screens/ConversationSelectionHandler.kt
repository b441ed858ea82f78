/*
 * Adapts a channel-selection callback, handing each chosen UserChannel to the conversation view
 * model as the contact's current channel.
 */
package com.selderia.mobile.presentation.ui.screens

import app.model.UserChannel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationSelectionHandler(private val conversationViewModel: ConversationViewModel) : (UserChannel) -> Unit {
    override fun invoke(it: UserChannel) {
        conversationViewModel.setContactCurrentChannel(it)
    }
}
