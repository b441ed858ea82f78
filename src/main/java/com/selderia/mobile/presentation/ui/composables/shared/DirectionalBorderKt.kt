package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Draws a border of [borderWidth] along the bottom edge and along the side given by [direction],
 * with that bottom corner rounded.
 */
@Composable
fun DirectionalBorder(
    modifier: Modifier = Modifier,
    direction: BadgeCorner,
    borderColor: Color,
    borderWidth: Float = 2f,
    size: DpSize
) {
    // Only one of corner and corner2 can be 8.dp at a time, so just the bottom corner on the
    // chosen side is rounded.
    val corner = 8.dp.takeIf { direction == BadgeCorner.RIGHT_BOTTOM } ?: 0.dp
    val corner2 = 8.dp.takeIf { direction == BadgeCorner.LEFT_BOTTOM } ?: 0.dp

    // The same shape clips the outer box and backs the inner fill, so the border's rounded corner
    // follows the fill's corner.
    val border = RoundedCornerShape(
        topStart = 0.dp, topEnd = 0.dp, bottomEnd = corner, bottomStart = corner2
    )

    // The outer box is drawn first in the border colour; the inner box, aligned to the top start,
    // is drawn over it and covers all but the bottom and one side.
    Box(contentAlignment = Alignment.TopStart) {
        // The caller's modifier goes only on the outer box, so sizing or offsets from it never
        // reach the inner fill.
        Box(
            modifier = modifier.size(size.width, size.height).clip(border)
                .background(color = borderColor)
        ) {}

        // Inner fill, inset by the border width on the bottom and the chosen side
        Box(
            modifier = Modifier.size(size.width, size.height)
                .padding(bottom = borderWidth.dp)
                .padding(end = (borderWidth.dp).takeIf { direction == BadgeCorner.RIGHT_BOTTOM } ?: 0.dp)
                .padding(start = borderWidth.dp.takeIf { direction == BadgeCorner.LEFT_BOTTOM } ?: 0.dp)
                .background(MaterialTheme.colors.background, border)
        )
    }
}
