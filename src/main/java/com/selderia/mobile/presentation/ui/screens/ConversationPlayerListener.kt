/*
 * Forwards ExoPlayer events into the conversation view model. Loading changes are logged and
 * mirrored into the view model, and reaching the end of playback stops both video and audio
 * playback.
 */
package com.selderia.mobile.presentation.ui.screens

import com.google.android.exoplayer2.Player
import android.util.Log
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationPlayerListener(private val conversationViewModel: ConversationViewModel) : Player.Listener {

    override fun onIsLoadingChanged(isLoading: Boolean) {
        Log.d("ConversationScreen", "onIsLoadingChanged: ExoPlayer $isLoading")
        conversationViewModel.setExoPlayerLoading(isLoading)
    }
    
    /**
     * Only the ended state does any work; every other playback state value falls through the when
     * with no effect.
     */
    override fun onPlaybackStateChanged(i: Int) {
        when (i) {
            // playback ended
            4 -> {
                conversationViewModel.stopVideoPlayback()
                conversationViewModel.stopAudioPlayback()
            }
        }
    }
}
