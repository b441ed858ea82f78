/*
 * Handles a channel pick: it stores the chosen UserChannel as the conversation's current channel
 * and then dismisses the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.model.UserChannel

class ChannelSelectedHandler(private val conversationViewModel: ConversationViewModel) : (UserChannel) -> Unit {
    override fun invoke(channel: UserChannel) {
        conversationViewModel.setMyCurrentChannel(channel)
        conversationViewModel.dismissBottomSheet()
    }
}
