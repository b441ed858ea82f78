/*
 * Wraps LongPressFab with a flat style, and adds two small helpers for padding and easing.
 * AnimatedFab enlarges the given modifier, attaches a long-press detector to it, and draws the
 * optional icon inside. PaddingValues.scale multiplies every side by one factor.
 * Easing.interpolateDp turns a position in a range into an eased fraction, so interpolateDp(0,
 * 100, 25) transforms 0.25, and values past end clamp to 1.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import android.util.Log
import androidx.compose.animation.core.Easing
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedFab(
        modifier: Modifier,
        icon: Painter? = null,
        opacity: Float = 1f,
        backgroundColor: Color = MaterialTheme.colors.secondary,
        iconTint: Color = Color.White,
        onLongPress: () -> Unit = {},
        onClick: () -> Unit = {},
) {
    // The default, pressed, hovered and focused elevations are all zero, so the button casts no
    // shadow in any state.
    val elevation = FloatingActionButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp)
    // Scale 1.25 draws the button a quarter larger than its laid-out size without changing the
    // space it takes.
    val overscrollEffect = modifier.scale(1.25f)
    LongPressFab(
        onClick = onClick,
        onLongPress = onLongPress,
        // Long presses are detected by a separate gesture handler on the modifier
        modifier = overscrollEffect.pointerInput(Unit) {
            detectTapGestures(
                onLongPress = {
                    onLongPress()
                    Log.d("FloatingActionButton", "AnimatedFab: ")
                },
            )
        },
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        // With a null icon the button is drawn with no content.
        icon?.let {
            // When opacity is anything other than 1, it replaces the tint's alpha rather than
            // multiplying it. For example, opacity 0.5 with white gives white at 0.5 alpha.
            Icon(
                    painter = it,
                    contentDescription = null,
                    tint = if (opacity != 1f) iconTint.copy(alpha = opacity) else iconTint
            )
        }
    }
}

/** Scales every side of the padding, resolving start and end for left-to-right layout */
fun PaddingValues.scale(scale: Float): PaddingValues =
        PaddingValues(
                top = calculateTopPadding() * scale,
                bottom = calculateBottomPadding() * scale,
                start = calculateStartPadding(LayoutDirection.Ltr) * scale,
                end = calculateEndPadding(LayoutDirection.Ltr) * scale,
        )

/** Maps value within start..end to a 0..1 fraction and applies this easing to it */
fun Easing.interpolateDp(start: Float, end: Float, value: Float): Float =
        transform((1f / (end - start) * (value - start)).coerceIn(0f, 1f))
