package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: androidx.lifecycle.n_2,
    private val exoPlayer: R1.p,
) : DisposableEffectResult {
    /**
     * The observer is removed before the player is released, so no callback reaches a released
     * player.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.c(lifecycleObserver)
        exoPlayer.release()
    }

}
