/*
 * Stops speech recognition in the view model, then clears the shared listening flag, undoing what
 * StartVoiceRecognition sets.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class StopVoiceRecognition(
    private val teamChatConversationViewModel: TeamChatConversationViewModel,
    private val isVoiceRecognitionListening: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { // Stop voice recognition
        teamChatConversationViewModel.stopSpeechRecognition()
        // Cleared after the stop call, so the flag reads false only once that call has returned.
        isVoiceRecognitionListening.value = false
    }
}
