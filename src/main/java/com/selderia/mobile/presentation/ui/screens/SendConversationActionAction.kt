/*
 * Gives a callback that opens the conversation's bottom sheet for an audio interaction, passing
 * that interaction's direction and body item type, both read from audioState when invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class SendConversationActionAction(private val conversationViewModel: ConversationViewModel, private val audioState: InteractionUiState.InteractionAudioState) : () -> Unit {
    override fun invoke() {
        conversationViewModel.showBottomSheetWithType(
            InteractionUiState.BodyDirectionState(
                direction = audioState.interaction.direction,
                mainBodyType = audioState.interactionBodyItemType
            )
        )
    }
}
