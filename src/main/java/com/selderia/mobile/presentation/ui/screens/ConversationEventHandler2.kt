/*
 * Passes an interaction choice to the conversation view model so it can show the matching bottom
 * sheet. For the audio state it first stops playback through the two MutableState holders it
 * shares with its caller.
 */
package com.selderia.mobile.presentation.ui.screens

import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

class ConversationEventHandler2(
    private val playing: MutableState<Boolean>,
    private val playerState: MutableState<MediaPlayer?>,
    private val conversationViewModel: ConversationViewModel,
) : Lambda<Unit>(1), Function1<InteractionUiState, Unit> {
    override fun invoke(p1: InteractionUiState) {
        val type: InteractionUiState = p1
        // Audio playback stops before another bottom sheet is shown.
        if (type is InteractionUiState.InteractionAudioState) {
            playing.value = false
            playerState.value = null
        }
        // Every state is forwarded unchanged, including the audio one after its playback state has
        // been cleared.
        conversationViewModel.showBottomSheetWithType(type)
    }
}
