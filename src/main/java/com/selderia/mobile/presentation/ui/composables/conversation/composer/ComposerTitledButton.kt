/*
 * Draws a text button whose content is one row holding a 16 dp icon and a title, vertically
 * centered and spaced 20 dp apart.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The default tint matches the title's fixed color, so icon and text look the same unless a tint
 * is passed.
 */
@Composable
fun TitledIconTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    icon: Painter,
    tint: Color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f),
    contentDesc: String?,
    title: String,
) {
    TextButton(onClick = onClick) {
        // The caller's modifier goes to this inner Row rather than to TextButton, so padding or
        // sizing applies inside the button's clickable area.
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            Icon(
                painter = icon,
                contentDescription = contentDesc,
                modifier = Modifier.size(16.dp),
                tint = tint,
            )
            // The text color is always onBackground at alpha 0.8, so a custom tint changes only
            // the icon and never the title.
            Text(
                text = title,
                color = MaterialTheme.colors.onBackground.copy(alpha = 0.8f),
                style = MaterialTheme.typography.subtitle1,
            )
        }
    }
}
