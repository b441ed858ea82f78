/*
 * Opens the bottom sheet in summarization mode, pairing the summary text with the interaction
 * taken from a transcription state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class SendSummarizationAction(
    private val conversationViewModel: ConversationViewModel,
    private val summarization: String,
    private val interactionState: InteractionUiState,
) : () -> Unit {
    override fun invoke() {
        // interactionState must be a TranscriptionState; any other subtype makes this cast throw
        // ClassCastException.
        conversationViewModel.showBottomSheetWithType(
            InteractionUiState.SummarizationState(
                summarization,
                (interactionState as InteractionUiState.TranscriptionState).interaction,
            ),
        )
    }
}
