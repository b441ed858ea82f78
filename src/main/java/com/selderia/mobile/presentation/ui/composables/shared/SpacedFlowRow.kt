package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp

@Composable
fun SpacedFlowRow(
    modifier: Modifier = Modifier,
    spacing: Dp,
    content: @Composable () -> Unit,
) {
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        val spacingPx = spacing.toPx().toInt()
        var currentX = 0
        var currentY = 0
        var rowHeight = 0

        // Width 250px, spacing 8px, three 100px items: they land at x = 0, 108, then 216 + 100 >
        // 250, so the third wraps to x = 0.
        val placeablesWithPos = measurables.map { measurable ->
            val placeable = measurable.measure(constraints)

            // Wrap to a new line when the item would overflow the max width
            if (currentX > 0 && currentX + placeable.width > constraints.maxWidth) {
                currentX = 0
                // The next line is placed below the tallest item of the previous line.
                currentY += rowHeight + spacingPx
                rowHeight = 0
            }
            rowHeight = maxOf(rowHeight, placeable.height)

            val item = currentX to currentY
            currentX += placeable.width + spacingPx
            placeable to item
        }

        // The height is taken from the lowest item bottom; an empty content list gives 0.
        val totalHeight = placeablesWithPos
            .maxOfOrNull { (placeable, pos) -> pos.second + placeable.height } ?: 0

        layout(constraints.maxWidth, totalHeight) {
            placeablesWithPos.forEach { (placeable, pos) ->
                placeable.place(pos.first, pos.second)
            }
        }
    }
}
