/*
 * Draws a floating action button for navigation that carries a numeric badge when there is
 * something to count. Defaults come from MaterialTheme, and the content color is derived from the
 * background color. The badge count decides the layout: a positive count puts the button inside a
 * BadgedBox, and any other count shows the bare button.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Composable
fun BadgedNavigationItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = MaterialTheme.shapes.small.let { base ->
        val corner = CornerSize(50)
        // CornerSize(50) means 50 percent, so overriding all four corners of the theme's small
        // shape gives a fully rounded pill or circle.
        base.copy(corner, corner, corner, corner)
    },
    backgroundColor: Color = MaterialTheme.colors.secondary,
    contentColor: Color = contentColorFor(backgroundColor),
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    badgeCount: Int,
    content: @Composable () -> Unit
) {
    // A count of zero or a negative count shows no badge at all, not a badge with "0" in it.
    if (badgeCount > 0) {
        BadgedBox(
            badge = {
                Badge(
                    backgroundColor = MaterialTheme.colors.error,
                ) {
                    // The full decimal value is shown without a cap, so a count of 150 reads
                    // "150".
                    Text(badgeCount.toString())
                }
            },
            modifier = modifier
        ) {
            // In this branch the caller's modifier goes to the BadgedBox, so the button itself
            // gets only the fixed 56dp size.
            FloatingActionButton(
                onClick = onClick,
                modifier = Modifier.size(56.dp),
                interactionSource = interactionSource,
                shape = shape,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                elevation = elevation,
                content = content
            )
        }
    } else {
        // With no badge, the caller's modifier is chained directly with the 56dp size on the
        // button.
        FloatingActionButton(
            onClick = onClick,
            modifier = modifier.size(56.dp),
            interactionSource = interactionSource,
            shape = shape,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
            content = content
        )
    }
}
