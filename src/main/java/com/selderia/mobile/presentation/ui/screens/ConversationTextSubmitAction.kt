/*
 * Callback that forwards each edited text to ConversationViewModel.setTextInput; the conversation
 * screen passes it as the composer's onTextChange.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class ConversationTextSubmitAction(
    private val conversationViewModel: ConversationViewModel,
) : (String) -> Unit {
    override fun invoke(text: String) {
        conversationViewModel.setTextInput(text)
    }
}
