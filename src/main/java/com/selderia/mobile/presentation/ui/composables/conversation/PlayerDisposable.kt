/*
 * Cleans up a MediaPlayer held in Compose state when its effect leaves composition. It pauses the
 * player and then releases it, and a failure in either step is reported to Sentry without stopping
 * the rest. It then marks playback as off and clears the stored player.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.media.MediaPlayer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import io.sentry.Sentry

class PlayerDisposable(
    private val playerState: MutableState<MediaPlayer?>,
    private val playing: MutableState<Boolean>
) : DisposableEffectResult {

    override fun dispose() {
        try {
            playerState.value?.pause()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
        try {
            playerState.value?.release()
        } catch (e: Exception) {
            Sentry.captureException(e)
        }
        playing.value = false
        playerState.value = null
    }
}
