/*
 * Wraps the Material IconButton around a fixed-size circular background with a centered icon; the
 * caller's modifier goes on the inner Box, not on the button itself.
 */
package com.selderia.mobile.presentation.ui.composables.shared.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    size: Dp,
    iconSize: Dp,
    backgroundColor: Color,
    contentColor: Color,
    icon: Painter,
    action: () -> Unit,
) {

    // This call resolves to the Material IconButton, since its arguments (onClick plus a content
    // lambda) don't match this function's own parameters.
    IconButton(
        onClick = action
    ) {
        // Clipping to CircleShape before background keeps the fill circular; the icon's
        // contentDescription is the same fixed text whatever painter is passed in.
        Box(
            modifier = modifier
                .size(size)
                .clip(CircleShape)
                .background(backgroundColor)
        ) {
            Icon(
                modifier = Modifier
                    .size(iconSize)
                    .align(Alignment.Center),
                painter = icon,
                contentDescription = "icon button",
                tint = contentColor
            )
        }
    }

}
