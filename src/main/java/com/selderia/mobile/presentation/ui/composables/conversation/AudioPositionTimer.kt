/*
 * Counts down in 100 ms ticks; on each tick, while the shared playing flag is true, it copies the
 * player's current position in milliseconds into the shared position state. onFinish does nothing.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.Log
import androidx.compose.runtime.MutableState

internal class AudioPositionTimer(
    private val playing: MutableState<Boolean>,
    private val player: MediaPlayer?,
    private val position: MutableState<Float>,
    private val duration: Int,
    millis: Long
) : CountDownTimer(millis, 100L) {
    override fun onTick(millis: Long) {
        try {
            // A null player falls back to -1, which fails the non-negative check, so position
            // keeps its last value.
            if (playing.value && (player?.currentPosition?.toFloat() ?: -1.toFloat()) >= 0.0F) {
                position.value = player?.currentPosition?.toFloat() ?: 0.0F
                throw Exception()
            }
        } catch (ex: Exception) {
            Log.d("AudioPlayer", "onTick: Error")
        }
    }
    override fun onFinish() { }
}
