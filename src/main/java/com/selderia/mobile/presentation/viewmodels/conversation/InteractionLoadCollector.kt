/*
 * Flow collector for loading a single interaction that merges any non-null result into the view
 * model.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.interaction.Interaction
import kotlinx.coroutines.flow.FlowCollector

internal class InteractionLoadCollector(
    private val viewModel: ConversationViewModel
) : FlowCollector<Interaction?> {
    override suspend fun emit(value: Interaction?) {
        if (value != null) {
            viewModel.addOrReplaceInteraction(value)
        }
        // Loading ends on every emission, including a null one.
        viewModel.loadingFlow.value = false
    }
}
