package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Launches [DeleteRecordingLambda] for the given id in the view model's scope. */
class ConversationIdActionLauncher(private val conversationViewModel: ConversationViewModel) :
    (String) -> Unit {
    /**
     * The id goes through unchecked; the launched job belongs to the view model and is cancelled
     * when it is cleared.
     */
    override fun invoke(value: String) {
        conversationViewModel.viewModelScope.launch { conversationViewModel.deleteRecording(value) }
    }
}
