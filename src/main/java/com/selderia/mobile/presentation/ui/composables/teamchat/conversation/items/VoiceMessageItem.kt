/*
 * Renders a voice memo as a tappable chat bubble, with one or two lines of text above a row
 * holding a waveform icon and a "Voice message" caption. Two composables build the same layout.
 * VoiceMessage takes direction and text as separate values plus a caller modifier, while
 * VoiceMessageInteraction reads them from a Message.VoiceMemo. In both, tapping the bubble calls
 * playVoiceMemo, and selection switches the bubble background to AppColors.lightBlue.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.chat.InteractionDirection
import app.chat2.Message
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.presentation.ui.composables.shared.maxWidthFraction

/**
 * Variant for callers holding plain values; the given modifier comes first in the chain, so the
 * caller's settings apply before the click handler and width cap are added.
 */
@Composable
fun VoiceMessage(
    modifier: Modifier = Modifier,
    direction: InteractionDirection,
    text: String,
    isSelected: Boolean,
    playVoiceMemo: () -> Unit,
) {
    // Only INCOMING gets black; any other direction gets white, and the icon and both texts share
    // this color.
    val textColor = if (direction == InteractionDirection.INCOMING) Color.Black else Color.White
    // A null background when unselected leaves the colour choice to MessageBubble; 0.8f is passed
    // to maxWidthFraction.
    MessageBubble(
        modifier = modifier.clickable(onClick = { playVoiceMemo() }).maxWidthFraction(0.8f),
        direction = direction,
        backgroundColor = if (isSelected) AppColors.lightBlue else null
    ) {
        Column {
            Text(
                text = text,
                modifier = Modifier,
                style = MaterialTheme.typography.body2.copy(color = textColor)
            )
            // The 4.dp top padding separates the row from the text above; 4.dp spacing separates
            // icon and caption.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tinted with textColor so the icon matches the text on either bubble side.
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.waveform),
                    contentDescription = "waveform",
                    tint = textColor,
                )
                Text(
                    text = "Voice message",
                    style = MaterialTheme.typography.caption.copy(color = textColor)
                )
            }
        }
    }
}

/**
 * Unlike VoiceMessage, takes no modifier and applies no width fraction.
 */
@Composable
fun VoiceMessageInteraction(
    interaction: Message.VoiceMemo,
    isSelected: Boolean,
    playVoiceMemo: () -> Unit
) {
    // Same rule as VoiceMessage: INCOMING is black, every other direction white.
    val textColor = if (interaction.direction == InteractionDirection.INCOMING) Color.Black else Color.White
    MessageBubble(
        modifier = Modifier.clickable(onClick = { playVoiceMemo() }),
        direction = interaction.direction,
        backgroundColor = if (isSelected) AppColors.lightBlue else null,
    ) {
        Column {
            // The message's data field is shown as the body text.
            Text(
                text = interaction.data,
                modifier = Modifier,
                style = MaterialTheme.typography.body2.copy(color = textColor)
            )
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.waveform),
                    contentDescription = "waveform",
                    tint = textColor,
                )
                Text(
                    text = "Voice message",
                    style = MaterialTheme.typography.caption.copy(color = textColor)
                )
            }
        }
    }
}
