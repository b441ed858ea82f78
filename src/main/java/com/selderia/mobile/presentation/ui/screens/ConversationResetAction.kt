/*
 * No-argument callback whose only effect is to ask the conversation view model to load the next
 * page.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationResetAction(
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() = conversationViewModel.loadNextPage()
}
