/*
 * Draws a caption row with a tinted background and outline and a forward arrow at its right that
 * appears only when an onClick is given; background and border share one shape, with 8.dp top
 * corners and square bottom corners.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.theme.AppColors
@Composable
fun LabeledArrowRow(
    modifier: Modifier = Modifier,
    label: String,
    onClick: (() -> Unit)? = null,
) {
    // Modifier order matters here: clickable comes before background and border, so the touch area
    // covers the whole shape; padding comes last, so it insets only the content inside the border.
    // With a null onClick the row still takes clicks, but a click does nothing.
    Row(
        modifier = modifier
            .clickable { onClick?.invoke() }
            .background(
                MaterialTheme.colors.onBackground.copy(alpha = .05f),
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .border(
                1.dp, MaterialTheme.colors.onBackground.copy(alpha = .25f),
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .padding(
                vertical = 8.dp,
                horizontal = 16.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // SpaceBetween puts the label at the start and the arrow, when present, at the far end,
        // whatever the label's length.
        Text(
            label,
            style = MaterialTheme.typography.caption,
            color = AppColors.grayOnSurface
        )
        // The arrow is only shown when the row is clickable.
        if (onClick != null) {
            // The arrow uses the same grayOnSurface tint as the label, so both read as one
            // element.
            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = "arrow",
                tint = AppColors.grayOnSurface
            )
        }
    }
}
