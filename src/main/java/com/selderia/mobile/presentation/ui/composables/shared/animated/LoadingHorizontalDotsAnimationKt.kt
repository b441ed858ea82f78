/*
 * Draws a row of three circles that hop upward one after another as a loading indicator. Each
 * circle owns a remembered Animatable, and a LaunchedEffect per circle starts its endless keyframe
 * loop after a staggered delay. Each value is read during composition and turned into an upward
 * graphicsLayer translation scaled by the travel distance in pixels, so the circles move without
 * changing layout.
 */
package com.selderia.mobile.presentation.ui.composables.shared.animated

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@Composable
fun LoadingHorizontalDotsAnimation(
    modifier: Modifier = Modifier,
    circleSize: Float = 25f,
    circleColor: Color = MaterialTheme.colors.primary,
    spaceBetween: Float = 10f,
    travelDistance: Float = 20f,
) {
    // Three remember calls in a fixed order, one per dot; their fixed positions in composition
    // keep each Animatable alive across recompositions.
    val circles = listOf(
        remember { Animatable(initialValue = 0f) },
        remember { Animatable(initialValue = 0f) },
        remember { Animatable(initialValue = 0f) }
    )

    // Start animations with delay
    circles.forEachIndexed { index, animatable ->
        LaunchedEffect(key1 = animatable) {
            // The delay runs only once, before the repeating animation starts, so the dots stay 0,
            // 100 and 200 ms apart in every 1200 ms cycle.
            delay(index * 100L) // Staggered delay
            animatable.animateTo(
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = keyframes {
                        // Each cycle rises to 1 over the first 300 ms, falls back to 0 by 600 ms,
                        // and then rests at 0 for the remaining 600 ms before it restarts.
                        durationMillis = 1200
                        0f at 0 with LinearEasing
                        1f at 300 with LinearEasing
                        0f at 600 with LinearEasing
                        0f at 1200 with LinearEasing
                    },
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    // Convert travel distance to pixels
    val travelDistancePx = with(LocalDensity.current) { travelDistance.dp.toPx() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spaceBetween.dp)
    ) {
        circles.forEach { animatable ->
            // Calculate position directly during composition
            val verticalPosition = animatable.value

            // With the default travel of 20 at a density of 2, the peak value of 1 lifts a circle
            // by 40 px.
            Box(
                modifier = Modifier
                    .size(circleSize.dp)
                    .graphicsLayer {
                        // Move circles up (negative value)
                        translationY = -verticalPosition * travelDistancePx
                    }
                    .background(circleColor, CircleShape)
            )
        }
    }
}
