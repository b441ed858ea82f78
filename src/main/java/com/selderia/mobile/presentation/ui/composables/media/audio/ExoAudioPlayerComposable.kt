/*
 * Renders an audio play control for an ExoPlayer: a play or stop button, a spinner while playback
 * is requested but still loading, and a rounded bar behind it whose width follows playback
 * progress. While playing and not loading, a coroutine polls the player every 100 ms and writes
 * the position fraction and duration into remembered state, which recomposes the bar. Playback
 * itself is started or stopped only by the caller through the click callback.
 */
package com.selderia.mobile.presentation.ui.composables.media.audio

import androidx.media3.exoplayer.ExoPlayer
import android.util.Log
import com.selderia.mobile.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "ExoAudioPlayerComposable"

@Composable
fun ExoAudioPlayerComposable(
    modifier: Modifier = Modifier,
    exoPlayer: ExoPlayer,
    isLoadingState: State<Boolean>,
    isPlayingState: Boolean,
    onPlayClick: () -> Unit
) {
    // isPlayingState is a plain parameter, so this only yields the value passed in on the current
    // composition.
    val isPlaying by derivedStateOf { isPlayingState }
    val isLoading by isLoadingState

    // Playback progress as a fraction of duration: 3000 ms of 12000 ms gives 0.25. It stays 0
    // until the player reports a positive position.
    var playerPosition = remember { mutableStateOf(0F) }
    // Handle to the polling coroutine. It is kept across recompositions so a later run of the
    // effect can cancel it.
    var updatePlayPosition = remember { mutableStateOf<Job?>(null) }
    // Computed once, when the state is first remembered. It is 0 unless the player is already
    // playing with a positive duration.
    var duration = remember { mutableStateOf(when {
            isPlaying && exoPlayer.duration > 0 -> exoPlayer.duration
            else -> 0L
        })
    }


    val coroutineScope = rememberCoroutineScope()
    // Restarts whenever loading or playing changes. When playing and still loading, neither branch
    // runs, so an existing polling job keeps going.
    LaunchedEffect(isLoading, isPlaying) {
        if (isPlaying && !isLoading) {
            // Cancel any earlier loop first, so only one poller writes the position.
            updatePlayPosition.value?.cancel()

            // Launched in the composition-bound coroutineScope instead of the effect's own scope.
            // The loop therefore survives effect restarts and ends only through the explicit
            // cancel calls or when this composable leaves composition.
            updatePlayPosition.value = coroutineScope.launch {
                while (true) {
                    Log.d(
                        TAG,
                        "ExoAudioPlayerComposable: LaunchedEffect for position ${playerPosition.value} exo ${exoPlayer.currentPosition} " +
                                " duration= ${exoPlayer.duration} contentDuration ${exoPlayer.contentDuration}" +
                                " content position ${exoPlayer.contentPosition} "
                    )
                    Log.d(TAG, "ExoAudioPlayerComposable: SeekBarPosition= ${playerPosition.value}")
                    duration.value = exoPlayer.duration
                    delay(100)
                    // Skips the update at position 0, so the bar keeps its last value until
                    // playback has advanced.
                    if (exoPlayer.currentPosition > 0) {
                        playerPosition.value = exoPlayer.currentPosition.toFloat() / exoPlayer.duration
                    }
                }
            }
        } else if (!isPlaying) {
            updatePlayPosition.value?.cancel()
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Progress background bar, fills from 0 to the current position with rounded ends

        if (isPlaying) {
            // Grows to full height over the first 12% of playback
            val animatedHeight = when {
                // Height ramps linearly up to 12% progress: at 0.06 it is 0.06 * 40 / 0.12 = 20
                // dp, and from 0.12 on it is a fixed 40 dp.
                playerPosition.value < 1 * 0.12 -> (playerPosition.value * 40 / 0.12).toFloat()
                else -> 40f
            }
            // Width is the same progress fraction of the parent's width, clamped below at 0.
            Box(
                modifier = Modifier
                    .fillMaxWidth(if (playerPosition.value > 0) playerPosition.value else 0f)
                    .height(animatedHeight.dp)
                    .background(
                        color = MaterialTheme.colors.primary,
                        shape = RoundedCornerShape(50)
                    )
            )
        }

        // Reads the raw parameter. The spinner replaces the button only when playback was
        // requested and the player is still loading.
        if (isPlayingState && isLoading) {
            // Show progress indicator when loading
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 18.dp, vertical = 10.dp)
                    .size(20.dp),
                strokeWidth = 2.dp
            )
        } else {
            // Play button when not loading
            IconButton(
                onClick = {
                    onPlayClick()
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .size(24.dp)
            ) {
                Icon(
                    painter = painterResource(
                        id = when {
                            // Shows the stop icon while playing. A click always calls onPlayClick,
                            // so the caller decides whether to start or stop.
                            isPlaying -> R.drawable.ic_baseline_stop_24
                            else -> R.drawable.ic_baseline_play_arrow_24
                        }
                    ),
                    contentDescription = "Play Button",
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}
