/*
 * Draws a tappable row for a recorded call: a 24dp play icon on a circular surface-coloured
 * background, then a title and a caption taken from string resources. The whole row, icon
 * included, forwards taps to onTap. The interaction is read only for its direction, which picks
 * the title colour.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.interaction.Direction
import app.interaction.Interaction
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Holds no state of its own; the caller decides what a tap does, and VoiceInteractionContent in
 * this package uses it to open an audio bottom sheet.
 */
@Composable
fun CallActionCard(interaction: Interaction, onTap: () -> Unit) {
    Row(modifier = Modifier.clickable { onTap() }, verticalAlignment = Alignment.CenterVertically) {
        // The background is applied before the 4dp padding, so the circle covers the padding and
        // is about 32dp across around the 24dp icon.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colors.surface, CircleShape)
                .padding(4.dp),
            contentAlignment = Alignment.TopStart, propagateMinConstraints = false
        ) {
            // A tint of Color.Unspecified keeps the drawable's own colours, and the null
            // contentDescription gives the icon no label for accessibility services.
            Icon(
                painter = painterResource(
                    com.selderia.mobile.R.drawable.baseline_play_arrow_24
                ),
                tint = Color.Unspecified,
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
        Column(modifier = Modifier.padding(start = 13.dp), horizontalAlignment = Alignment.Start) {
            // Inbound calls show the title in the theme's primary colour, and every other
            // direction shows it in gray.
            Text(
                stringResource(com.selderia.mobile.R.string.recorded_call_action_text),
                color = if (interaction.direction == Direction.INBOUND) {
                    MaterialTheme.colors.primary
                } else
                    AppColors.grayOnSurface,
                style = MaterialTheme.typography.subtitle1
            )
            // Both direction branches resolve to the same gray, so the caption colour does not
            // depend on direction.
            Text(
                stringResource(com.selderia.mobile.R.string.tap_to_play_call),
                color = if (interaction.direction == Direction.INBOUND) {
                    AppColors.grayOnSurface
                } else
                    AppColors.grayOnSurface,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
