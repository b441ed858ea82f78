/*
 * Shows a loading skeleton: a column of count equal boxes, each drawn as a shimmering placeholder
 * from the accompanist library. Every box is either a fixed width or the full row, depending on
 * itemSize.width, and the verticalArrangement spaces them.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

/**
 * Column of shimmering placeholder boxes of [itemSize] (an infinite width fills the row), shown
 * while a list loads; as many boxes as fit a typical screen.
 */
@Composable
fun LoadingPlaceholderList(
    modifier: Modifier = Modifier,
    itemSize: DpSize,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    count: Int = 8,
) {
    Column(modifier = modifier, verticalArrangement = verticalArrangement) {
        // count defaults to 8. Zero or a negative count draws nothing, since repeat then runs no
        // times.
        repeat(count) {
            // Dp.Infinity is taken as a request to fill the row. For example, DpSize(Dp.Infinity,
            // 56.dp) gives full-width bars 56 dp high.
            val widthModifier = if (itemSize.width == Dp.Infinity) Modifier.fillMaxWidth() else Modifier.width(itemSize.width)
            // A Spacer has no content of its own, so the placeholder modifier alone draws the box.
            // The box is a 10% onBackground fill in the theme's small shape, with a white shimmer.
            Spacer(
                modifier = widthModifier
                    .height(itemSize.height)
                    .placeholder(
                        visible = true,
                        color = MaterialTheme.colors.onBackground.copy(alpha = 0.1f),
                        shape = MaterialTheme.shapes.small,
                        highlight = PlaceholderHighlight.shimmer(Color.White),
                    )
            )
        }
    }
}
