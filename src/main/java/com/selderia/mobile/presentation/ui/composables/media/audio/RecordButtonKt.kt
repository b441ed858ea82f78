/*
 * Draws a circular record button that calls either a start or a stop callback with haptic
 * feedback, depending on the caller's recording flag. The caller owns all state: isRecording picks
 * the callback and the look, enabled gates taps and dims the idle gradient, and isLoading swaps
 * the icon for a spinner. While recording, an animated scale makes the outer ring pulse. Two fixed
 * inner rings and a smaller core disc are layered on top of it.
 */
package com.selderia.mobile.presentation.ui.composables.media.audio

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun RecordButton(
    modifier: Modifier = Modifier,
    size: Dp = 96.dp,
    isRecording: Boolean,
    enabled: Boolean,
    isLoading: Boolean,
    startRecording: () -> Unit,
    stopRecording: () -> Unit,
) {
    // Read here because composition locals can only be read in composable scope, not inside the
    // onClick lambda.
    val haptic = LocalHapticFeedback.current
    // Pulses back and forth while recording, settles to full size otherwise
    val pulseAnimation by
        animateFloatAsState(
            targetValue = if (isRecording) 0.7f else 1f,
            animationSpec = if (!isRecording) {
                // When recording stops, the scale eases back to 1f over 300 ms, so the outer ring
                // returns to full size.
                tween(300)
            } else {
                // While recording, the scale sweeps from its current value toward 0.7f over 800 ms
                // and then reverses, repeating until isRecording is false; with size 96.dp the
                // outer ring swings between about 96dp and 67.2dp.
                infiniteRepeatable(
                    animation = tween(800, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                )
            },
            label = "",
        )

    // The tap reads isRecording from the latest composition and never flips it, so the caller must
    // update the flag after the callback; otherwise the next tap fires the same callback again.
    IconButton(
        onClick = {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            if (isRecording) {
                stopRecording()
            } else {
                startRecording()
            }
        },
        enabled = enabled,
    ) {
        // Fixes the footprint at size plus 16dp of vertical padding and clips it to a circle, so
        // the stacked layers stay round.
        Box(
            modifier = modifier
                .padding(vertical = 16.dp)
                .size(
                    size = size,
                )
                .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            // Children of a Box paint in order, so these three rings sit beneath the core disc
            // declared after them.
            if (isRecording) {
                // Pulsing outer ring and two static inner rings
                Box(
                    modifier = modifier
                        .size(
                            size = size * pulseAnimation,
                        )
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .border(
                            width = 2.dp,
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFF80A5E).copy(alpha = 0.5f),
                                    Color(0xFFAC0D1A).copy(alpha = 0.5f),
                                ),
                            ),
                            shape = CircleShape,
                        ),
                )
                // Static filled ring at 90% of size, for example 86.4dp when size is 96dp.
                Box(
                    modifier = modifier
                        .size(
                            size = size * 0.9f,
                        )
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .background(Color(0xFFAC0D1A).copy(alpha = 0.5f), CircleShape),
                )
                // Static filled ring at 80% of size, 76.8dp for 96dp, so a band of the 90% ring
                // shows around it.
                Box(
                    modifier = modifier
                        .size(
                            size = size * 0.8f,
                        )
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .background(Color(0xFFF80A5E).copy(alpha = 0.5f), CircleShape),
                )
            }
            // The core disc shrinks to 70% while recording, which matches the pulse's lower bound
            // and leaves the inner rings visible around it.
            Box(
                modifier = modifier
                    .align(Alignment.Center)
                    .size(
                        size =
                            if (isRecording) {
                                size * 0.7f
                            } else {
                                size
                            },
                    )
                    .clip(CircleShape)
                    .background(
                        Brush.linearGradient(
                            if (isRecording) {
                                listOf(
                                    Color(0xFFF80A5E),
                                    Color(0xFFAC0D1A),
                                )
                            } else {
                                // Only the idle gradient drops to 20% alpha when disabled; the
                                // recording gradient ignores enabled.
                                listOf(
                                    Color(0xFFBD7AE3).copy(alpha = if (!enabled) 0.2f else 1f),
                                    Color(0xFF846149).copy(alpha = if (!enabled) 0.2f else 1f),
                                )
                            },
                        ),
                    ),
            ) {
                // Loading replaces the icon in both idle and recording states, but taps still go
                // through whenever enabled is true.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp).align(Alignment.Center),
                    )
                } else {
                    // The icon stays at 48dp whatever size is passed, so it fills less of the disc
                    // as size grows.
                    Icon(
                        painter = painterResource(2131230977),
                        contentDescription = "record button",
                        modifier = Modifier.size(48.dp).align(Alignment.Center),
                        tint = Color.White,
                    )
                }
            }
        }
    }
}
