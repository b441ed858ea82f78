/*
 * Renders a flat Material button whose only content is one icon, shown in the painter's own colors
 * over a faint primary-colored background. The caller supplies the painter, an optional modifier
 * and the click handler, and the click is passed straight through.
 */
package com.selderia.mobile.presentation.ui.composables.auth

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    onClick: () -> Unit
) {
    // With zero elevation and primary color at 5% alpha, the button reads as a flat tinted chip;
    // 23dp of horizontal padding on each side of the 24dp icon gives a content width of 70dp.
    Button(
        onClick = { onClick() },
        modifier = modifier,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.05f)
        ),
        contentPadding = PaddingValues(start = 23.dp, end = 23.dp, top = 8.dp, bottom = 8.dp)
    ) {
        // Color.Unspecified keeps the painter's original colors instead of tinting the icon with
        // the button's content color.
        Icon(
            icon,
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )
    }
}
