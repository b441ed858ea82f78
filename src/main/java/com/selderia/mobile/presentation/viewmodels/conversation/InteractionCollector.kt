/*
 * Flow collector that adds or replaces each emitted interaction in the view model through
 * addOrReplaceInteraction.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionCollector(
    private val viewModel: ConversationViewModel
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        viewModel.addOrReplaceInteraction(value)
    }
}
