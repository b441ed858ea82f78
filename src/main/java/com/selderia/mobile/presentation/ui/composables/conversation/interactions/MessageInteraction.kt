/*
 * Shows an interaction as a bubble holding a padded, localized voice label, with the text colour
 * following the interaction's direction.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.interactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import app.interaction.Direction
import app.interaction.Interaction

/**
 * Passes the same direction to MessageInteractionBubble so the label contrasts with the bubble:
 * inbound uses onSurface over a faint tint, and any other direction uses onPrimary over primary.
 */
@Composable
fun MessageInteraction(
    modifier: Modifier = Modifier,
    interaction: Interaction,
) {
    MessageInteractionBubble(
        modifier = modifier,
        direction = interaction.direction,
    ) {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The colour is copy's first positional argument, so only the text colour of body2
            // changes.
            Text(
                text = stringResource(R.string.voice),
                style = MaterialTheme.typography.body2.copy(
                    if (interaction.direction == Direction.INBOUND) {
                        MaterialTheme.colors.onSurface
                    } else MaterialTheme.colors.onPrimary
                ),
            )
        }
    }
}
