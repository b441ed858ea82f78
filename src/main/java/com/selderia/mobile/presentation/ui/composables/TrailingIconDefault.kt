/*
 * Draws a decorative trailing icon in the theme's gray, with no content description for
 * accessibility services to announce.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun TrailingIconDefault(trailingIcon: Painter) {
    Icon(painter = trailingIcon, contentDescription = null, tint = AppColors.gray)
}
