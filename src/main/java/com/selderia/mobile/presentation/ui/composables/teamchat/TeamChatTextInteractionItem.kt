/*
 * Renders a plain text message inside a MessageBubble that gets the message's direction, coloring
 * the text blue when incoming and gray for any other direction.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.chat.InteractionDirection
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.LinkifiedText
import com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items.MessageBubble
import app.chat2.Message

@Composable
fun TextInteractionItem(interaction: Message.TextMessage) {
    MessageBubble(
        direction = interaction.direction
    ) {
        // Only the color of the theme's body2 style is replaced. The other style settings carry
        // over through copy, as in MessageItem.
        LinkifiedText(
            text = interaction.data,
            style = MaterialTheme.typography.body2.copy(
                color = if
                  (interaction.direction == InteractionDirection.INCOMING) Color.Blue
                else Color.Gray
            )
        )
    }
}
