/*
 * Function object that forwards each Interaction it receives to
 * ConversationViewModel.showTranscription, so it fits wherever an (Interaction) -> Unit callback
 * is expected.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.interaction.Interaction

internal class ConversationActionReference(private val receiver: ConversationViewModel) :
    Function1<Interaction, Unit> {
    override fun invoke(p1: Interaction) {
        receiver.showTranscription(p1)
    }
}
