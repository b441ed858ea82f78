/*
 * Draws a decorative trailing icon in the colour the caller passes, and gives it no content
 * description for accessibility services.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun TrailingIconTinted(
    trailingIcon: Painter, trailingIconTint: Color
) {
    Icon(painter = trailingIcon, contentDescription = null, tint = trailingIconTint)
}
