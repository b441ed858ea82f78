/*
 * Disposal result for a Compose DisposableEffect that tears down a screen's player: when the
 * effect leaves composition or its keys change, the observer is detached from the owner's
 * lifecycle and the ExoPlayer is released.
 */
package com.selderia.mobile.presentation.ui.screens

import com.google.android.exoplayer2.ExoPlayer
import androidx.lifecycle.LifecycleObserver
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleObserver,
    private val exoPlayer: ExoPlayer,
) : DisposableEffectResult {
    override fun dispose() {
        // Removing the observer first means no later lifecycle callback reaches it once the player
        // is released below.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        exoPlayer.release()
    }

}
