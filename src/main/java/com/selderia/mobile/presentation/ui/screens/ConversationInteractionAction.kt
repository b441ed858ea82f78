/*
 * Wraps a conversation view model and one interaction as a no-argument callback that selects that
 * interaction when invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.interaction.Interaction

class ConversationInteractionAction(
    private val conversationViewModel: ConversationViewModel,
    private val interaction: Interaction
) : () -> Unit {
    override fun invoke(): Unit {
        return this.conversationViewModel.selectInteraction(interaction)
    }
}
