/*
 * Callback that switches the conversation footer input to the message type by passing
 * ConversationFooterInputType.MESSAGE to the view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda
import schedule.ConversationFooterInputType

class ConversationMessageTypeAction(private val conversationViewModel: ConversationViewModel) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        conversationViewModel.setConversationFooterInputType(ConversationFooterInputType.MESSAGE)
    }
}
