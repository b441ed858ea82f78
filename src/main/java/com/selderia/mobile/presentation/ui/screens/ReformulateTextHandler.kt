/*
 * Applies a chosen reformulated message. The string replaces the conversation's text input, and
 * only after that is the reformulation popup hidden on its view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel

class ReformulateTextHandler(
    private val conversationViewModel: ConversationViewModel,
    private val messageReformulationViewModel: MessageReformulationViewModel,
) : (String) -> Unit {
    override fun invoke(it: String) {
        conversationViewModel.setTextInput(it)
        messageReformulationViewModel.hideReformulatedMessagePopup()
    }
}
