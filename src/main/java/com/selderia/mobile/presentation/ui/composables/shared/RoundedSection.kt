/*
 * Wraps content in a full-width Material surface with a rounded outline and the theme's
 * background, then in an inner box with 8 dp padding.
 */
package com.selderia.mobile.presentation.ui.composables.shared

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A full-width outlined section with rounded corners of [cornerRadius] around [content]. */
@Composable
fun RoundedSection(
    modifier: Modifier = Modifier,
    cornerRadius: Dp = 8.dp,
    content: @Composable () -> Unit,
) {
    // The 1 dp border uses the theme's onSurface colour at 12 percent alpha, so it follows the
    // theme.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(cornerRadius),
        border = BorderStroke(1.dp, MaterialTheme.colors.onSurface.copy(alpha = 0.12f)),
        color = MaterialTheme.colors.background,
    ) {
        // The padding sits inside the surface, so the content keeps 8 dp from the outline while
        // the shape clips it.
        Box(modifier = Modifier.padding(8.dp)) {
            content()
        }
    }
}
