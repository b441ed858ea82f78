package com.selderia.mobile.presentation.ui.composables.conversation.interactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.interaction.Interaction

/**
 * E-mail interaction: each body item's title (when set) and its content as text, one under the
 * other.
 */
@Composable
fun EmailInteractionContent(
    modifier: Modifier = Modifier,
    interaction: Interaction,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        interaction.bodyItems.forEach { item ->
            if (item.title.isNotBlank()) {
                Text(text = item.title, style = MaterialTheme.typography.subtitle2)
            }
            Text(text = item.content?.toString().orEmpty(), style = MaterialTheme.typography.body2)
        }
    }
}
