/*
 * Shows a live speech-to-text transcript while recording. It is styled as an outgoing voice
 * message inside an animated, gradient-bordered card, centred in a full-width row. The message is
 * display-only: it is never selected and its play callback does nothing.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.InteractionDirection
import com.selderia.mobile.presentation.ui.composables.shared.AnimatedGradientCard

@Composable
fun SpeechRecordingItem(
    modifier: Modifier = Modifier,
    speechText: String,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = 0.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // Reuses the 14% rounded shape from MessageBubble, so the 2f gradient border follows the
        // same bubble outline.
        AnimatedGradientCard(
            shape = RoundedCornerShape(14),
            borderWidth = 2f,
            gradient =
                Brush.horizontalGradient(
                    listOf(
                        Color(0xFFFC5A6D),
                        Color(0xFFAC0D1A),
                    ),
                ),
            animationDuration = 2000,
        ) {
            // fillMaxWidth(0.7F) takes 70% of the card's available width. The text puts the
            // transcript on a second line below the label, and an empty speechText leaves that
            // line blank.
            VoiceMessage(
                modifier = Modifier.fillMaxWidth(0.7F),
                direction = InteractionDirection.OUTGOING,
                text = "Recording... \n$speechText",
                isSelected = false,
                playVoiceMemo = {},
            )
        }
    }
}
