/*
 * Renders one call interaction as a rounded bubble whose body depends on the interaction's content
 * type. An effect scans the body items for audio and stores its URL and a formatted duration in
 * state keyed on the interaction id and text body. Missed and web calls show a play card once a
 * URL exists and a call row otherwise, while incoming and outgoing calls pass the URL and duration
 * to their own bubble composables. Every play tap opens a bottom sheet with an
 * InteractionAudioState carrying the interaction, its type and the URL.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.MaterialTheme
import android.text.format.DateUtils
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.interaction.ContentType
import app.interaction.Direction
import app.interaction.Interaction
import com.selderia.mobile.presentation.ui.screens.InteractionUiState

private const val TAG = "VoiceInteractionContent"

@Composable
fun VoiceInteractionContent(
    interaction: Interaction,
    onDeleteRecord: (String) -> Unit,
    callPhoneNumber: (String, Boolean) -> Unit = { _, _ -> },
    onDownloadRecordStart: (recordingId: Long) -> Unit,
    showBottomSheetWithType: (InteractionUiState) -> Unit
) {
    // All three remembered values are keyed on id and textBody, so they reset when either changes
    // and the effect below then fills them again. Until the effect runs, audioUrl and callDuration
    // are null.
    val audioUrl = remember(key1 = interaction.id, key2 = interaction.textBody) { mutableStateOf<String?>(null) }
    val callDuration =
        remember(key1 = interaction.id, key2 = interaction.textBody) { mutableStateOf<String?>(null) }
    // contentType is captured once per key pair, so a change to it alone does not change which
    // branch is chosen below.
    val type = remember(key1 = interaction.id, key2 = interaction.textBody) { interaction.contentType }

    LaunchedEffect(key1 = interaction.id, key2 = interaction.textBody) {
        // Each AUDIO item overwrites the values set by the one before it, so with several audio
        // items the last one's URL and duration are kept.
        interaction.bodyItems.forEach { content ->
            if (content.type == ContentType.AUDIO) {
                audioUrl.value = content.content.toString()
                // formatElapsedTime reads seconds, so a duration of 75 becomes "01:15" and 3725
                // becomes "1:02:05"; a null duration stays null.
                callDuration.value = content.callDuration?.let {
                    DateUtils.formatElapsedTime(it.toLong())
                }
            }
        }
    }

    // Inbound bubbles are tinted with the primary colour at 10% alpha and others use the plain
    // surface colour, with 10dp of padding inside.
    Column(
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(
                if (interaction.direction == Direction.INBOUND) {
                    MaterialTheme.colors.primary.copy(alpha = 0.1f)
                } else {
                    MaterialTheme.colors.surface
                }, RoundedCornerShape(12.dp)
            )
            .padding(10.dp)
    ) {
        when (type) {
            ContentType.MISSED_CALL, ContentType.WEB_CALL -> {
                // On first composition this shows the call row, then switches to the play card
                // once the effect has set a URL.
                if (audioUrl.value != null) {
                    CallActionCard(
                        interaction
                    ) {
                        // The URL is read again at tap time, so a tap does nothing if it has
                        // become null.
                        audioUrl.value?.let { url ->
                            Log.d(TAG, "VoiceInteractionContent: Show bottom sheet")
                            showBottomSheetWithType(
                                InteractionUiState.InteractionAudioState(
                                    interaction,
                                    type,
                                    url
                                )
                            ) // <--- Handle clicks from interactionCard
                        }
                    }
                } else {
                    callRow(interaction, callPhoneNumber)
                }
            }

            ContentType.INCOMING_CALL -> {
                // The URL and duration are passed here even when they are null, so this bubble is
                // responsible for handling missing audio.
                AudioMessageBubbleContent(
                    interaction,
                    audioUrl.value,
                    callDuration.value,
                    {
                        audioUrl.value?.let { url ->
                            Log.d(TAG, "VoiceInteractionContent: Show bottom sheet")
                            showBottomSheetWithType(
                                InteractionUiState.InteractionAudioState(
                                    interaction,
                                    type,
                                    url
                                )
                            ) // <--- Handle clicks from interactionCard
                        }
                    },
                    callPhoneNumber
                )
            }

            ContentType.OUTGOING_CALL -> {
                audioMessageCardThemed(
                    interaction,
                    audioUrl.value,
                    callDuration.value,
                    {
                        audioUrl.value?.let { url ->
                            Log.d(TAG, "VoiceInteractionContent: Show bottom sheet")
                            showBottomSheetWithType(
                                InteractionUiState.InteractionAudioState(
                                    interaction,
                                    type,
                                    url
                                )
                            ) // <--- Handle clicks from interactionCard
                        }
                    },
                    callPhoneNumber
                )
            }

            else -> {
                Text(text = "Under Construction")
            }
        }
    }
}
