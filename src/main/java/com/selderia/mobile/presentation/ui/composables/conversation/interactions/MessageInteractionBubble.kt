/*
 * Supplies the rounded, direction-tinted column that message interaction content is drawn inside.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.interactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import app.interaction.Direction

/**
 * The caller's modifier comes before background, so any size or padding passed in shapes the
 * coloured area. The content lambda runs in ColumnScope and stacks from the top, aligned to the
 * start edge.
 */
@Composable
fun MessageInteractionBubble(
    modifier: Modifier = Modifier,
    direction: Direction,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier
            .background(
                color = if (direction == Direction.INBOUND) {
                    // Inbound bubbles use onBackground at 10% alpha for a faint tint, and every
                    // other direction gets solid primary.
                    MaterialTheme.colors.onBackground.copy(alpha = 0.1f)
                } else {
                    MaterialTheme.colors.primary
                },
                shape = RoundedCornerShape(20.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}
