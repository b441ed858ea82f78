package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.selderia.mobile.presentation.ui.theme.AppColors

/** An action icon of the message composer (attach, more actions...): the composer icon button. */
@Composable
fun ComposerActionIcon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    tint: Color = AppColors.grayOnSurface,
    onClick: () -> Unit,
) {
    IconButton(modifier = modifier, icon = painter, contentDesc = contentDescription, tint = tint, onClick = onClick)
}
