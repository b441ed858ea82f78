/*
 * Wraps the Material icon button so composer actions show an 18 dp icon tinted with the app's
 * gray-on-surface color unless the caller passes another tint.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: Painter,
    contentDesc: String?,
    tint: Color = AppColors.grayOnSurface,
    onClick: () -> Unit,
) {
    androidx.compose.material.IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        // The size is fixed here, so the caller's modifier only shapes the outer touch target and
        // never resizes the icon itself.
        Icon(
            painter = icon,
            contentDescription = contentDesc,
            modifier = Modifier.size(18.dp),
            tint = tint
        )
    }
}
