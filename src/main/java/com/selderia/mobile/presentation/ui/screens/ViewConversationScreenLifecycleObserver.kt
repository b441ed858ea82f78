package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer

/**
 * A lifecycle event observer for the ViewConversationScreen.
 *
 * This observer controls the playback of an ExoPlayer based on lifecycle events.
 *
 * @property exoPlayer The ExoPlayer responsible for media playback.
 * @property playingItemIndexState A mutable state holding the currently playing item's index.
 */
class ViewConversationScreenLifecycleObserver(
    private val exoPlayer: ExoPlayer,
    private val playingItemIndexState: MutableState<String?>,
) : LifecycleEventObserver {

    /**
     * Handles changes in the lifecycle state and adjusts playback accordingly.
     *
     * @param source The LifecycleOwner whose state changed.
     * @param event The Lifecycle.Event that occurred.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Return early if there is no item currently playing
        if (playingItemIndexState.value == null) {
            // With nothing playing, lifecycle events leave the player untouched, so a stopped
            // player is never started by ON_START.
            return
        }

        // Playback pauses when the screen stops and resumes when it starts again; other events do
        // nothing.
        when (event) {
            Lifecycle.Event.ON_START -> exoPlayer.play()
            Lifecycle.Event.ON_STOP -> exoPlayer.pause()
            else -> {} // Ignore other lifecycle events
        }
    }
}
