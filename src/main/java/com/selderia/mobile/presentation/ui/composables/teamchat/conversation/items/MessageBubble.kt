/*
 * Wraps any composable content in a rounded, coloured chat bubble. The fill colour is chosen once
 * per composition. An explicit backgroundColor overrides everything. Otherwise incoming messages
 * use the app's incoming bubble colour, and any other direction uses primaryBackgroundColor, which
 * defaults to the Material primary colour.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.InteractionDirection
import com.selderia.mobile.presentation.ui.theme.AppColors
import androidx.compose.foundation.background

@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    direction: InteractionDirection,
    primaryBackgroundColor: Color = MaterialTheme.colors.primary,
    backgroundColor: Color? = null,
    content: @Composable () -> Unit,
) {
    // The Int overload sizes each corner as 14% of the shape's shorter side, not in dp, so the
    // radius grows with the bubble's smaller dimension.
    val corner = RoundedCornerShape(14)
    val outgoingColor = backgroundColor ?: if (direction == InteractionDirection.INCOMING) AppColors.incomingBubbleColor() else primaryBackgroundColor
    // Background comes before padding in the chain, so the 10dp padding lies inside the coloured
    // shape and not around it.
    Row(
        modifier = modifier.background(color = outgoingColor, shape = corner).padding(10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        content()
    }
}
