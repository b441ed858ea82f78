package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.interaction.Direction
import app.interaction.Interaction
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.formatTimeOfDay

/**
 * Line above an interaction: who it is from (the contact's name for inbound messages, the sender's
 * name for outbound ones) and the time it happened.
 */
@Composable
fun InteractionHeader(
    modifier: Modifier = Modifier,
    interaction: Interaction,
    contactGivenName: String?,
    contactFamilyName: String?,
) {
    val name = if (interaction.direction == Direction.INBOUND) {
        listOfNotNull(contactGivenName, contactFamilyName).joinToString(" ").ifBlank { interaction.from }
    } else {
        interaction.senderName.orEmpty()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.subtitle2,
        )
        Text(
            text = interaction.date.formatTimeOfDay(),
            color = AppColors.grayOnSurface,
            style = MaterialTheme.typography.caption,
        )
    }
}
