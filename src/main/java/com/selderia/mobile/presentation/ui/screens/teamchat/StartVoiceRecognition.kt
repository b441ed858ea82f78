/*
 * Starts speech input by pausing audio, starting recognition in the view model, then setting the
 * shared listening flag.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class StartVoiceRecognition(
    private val teamChatConversationViewModel: TeamChatConversationViewModel,
    private val isVoiceRecognitionListening: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { // Start voice recognition
        teamChatConversationViewModel.pauseAudio()
        teamChatConversationViewModel.startSpeechRecognition()
        // The flag is set only after both view model calls return, so a throwing call leaves it
        // unchanged.
        isVoiceRecognitionListening.value = true
    }
}
