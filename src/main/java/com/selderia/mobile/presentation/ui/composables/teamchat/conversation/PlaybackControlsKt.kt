/*
 * Draws a column of round gradient buttons for controlling playback: a speed button above a play
 * button. The composable holds no state of its own. The caller passes in whether playback is
 * running and the current speed. Clicks are only forwarded to the two lambdas, so the caller must
 * recompose with new values before anything on screen changes.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.LightBlue
import kotlin.math.roundToInt

@Composable
fun PlaybackControls(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    playingBackSpeed: Float,
    playButtonAction: () -> Unit,
    playBackSpeedButtonAction: () -> Unit,
) {
    // spacedBy(8.dp) adds a gap only between children that are present. When not playing, the
    // column holds just the play button, so there is no gap and the play button moves up into the
    // freed space.
    Column(
        modifier = modifier,
        verticalArrangement =
            Arrangement.spacedBy(8.dp),
    ) {
        // The playback speed button is only shown while playing
        if (isPlaying) {
            // The label reflects playingBackSpeed as passed in. If playBackSpeedButtonAction
            // changes the speed, the text only updates once the caller supplies the new value.
            IconButton(
                onClick = { playBackSpeedButtonAction() },
                content = {
                    Box(
                        modifier =
                            Modifier
                                .shadow(6.dp, CircleShape)
                                .size(48.dp)
                                .background(
                                    Brush.verticalGradient(
                                        listOf(MaterialTheme.colors.onBackground, LightBlue),
                                    ),
                                    CircleShape,
                                ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // roundToInt rounds to the nearest whole number, with ties going up, so
                        // 1.0 shows "1X", 1.25 shows "1X" and 1.5 shows "2X". A NaN speed makes
                        // roundToInt throw IllegalArgumentException.
                        Text(
                            text = playingBackSpeed.roundToInt().toString() + "X",
                            style =
                                MaterialTheme.typography.body2.copy(
                                    color = MaterialTheme.colors.surface,
                                    fontWeight = FontWeight.Bold,
                                ),
                        )
                    }
                },
            )
        }
        // This button repeats the speed button's 48dp circle, 6dp shadow and
        // onBackground-to-LightBlue gradient. A styling change made to one button has to be copied
        // to the other to keep them matching.
        IconButton(
            onClick = { playButtonAction() },
            content = {
                Box(
                    modifier =
                        Modifier
                            .shadow(6.dp, CircleShape)
                            .size(48.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(MaterialTheme.colors.onBackground, LightBlue),
                                ),
                                CircleShape,
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tint uses the surface colour, like the speed text, so the glyph stands
                    // out on the gradient. The contentDescription stays "Play" in both states.
                    Icon(
                        painter =
                            painterResource(
                                if (isPlaying) {
                                    // This drawable is chosen while isPlaying is true.
                                    R.drawable.ic_play_100ms
                                } else {
                                    // This drawable is chosen while isPlaying is false.
                                    R.drawable.ic_stop_100ms
                                },
                            ),
                        contentDescription = "Play",
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colors.surface,
                    )
                }
            },
        )
    }
}
