/*
 * Callback for one interaction's audio state that closes the bottom sheet and then deletes that
 * interaction's recording.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.ui.screens.InteractionUiState.InteractionAudioState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.launch

class ConversationSelectAction(
    private val conversationViewModel: ConversationViewModel,
    private val it: InteractionAudioState,
) : () -> Unit {
    override fun invoke() {
        conversationViewModel.dismissBottomSheet()
        // deleteRecording suspends, so it runs in the view model's own scope, and the sheet has
        // already been dismissed before deletion starts.
        conversationViewModel.viewModelScope.launch {
            conversationViewModel.deleteRecording(it.interaction.id)
        }
    }
}
