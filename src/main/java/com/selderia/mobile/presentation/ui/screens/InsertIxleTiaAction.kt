/*
 * A no-argument action that switches the conversation view model's footer input to the inline-note
 * type when invoked, so it can be passed directly as a click handler.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import schedule.ConversationFooterInputType

class InsertIxleTiaAction(private val conversationViewModel: ConversationViewModel) : () -> Unit {
    override fun invoke() {
        conversationViewModel.setConversationFooterInputType(ConversationFooterInputType.INLINE_NOTE)
    }
}
