/*
 * Function object that, when invoked, asks the conversation view model to show the transcription
 * of the interaction held in the given audio state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.ui.screens.InteractionUiState.InteractionAudioState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationSelectAction2(
    private val conversationViewModel: ConversationViewModel,
    private val audioState: InteractionAudioState
) : () -> Unit {
    override fun invoke() {
        conversationViewModel.showTranscription(interaction = audioState.interaction)
    }
}
