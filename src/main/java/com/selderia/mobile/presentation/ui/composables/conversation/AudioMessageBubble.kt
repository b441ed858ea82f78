package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.theme.GrayOnSurface
import app.interaction.Interaction

/**
 * Passes the themed color from c() and GrayOnSurface through, so the card takes its colors from
 * the caller's theme rather than fixing them.
 */
@Composable
internal fun AudioMessageBubbleContent(
    interaction: Interaction,
    audioUrl: String?,
    callDuration: String?,
    onTap: () -> Unit,
    callPhoneNumber: (String, Boolean) -> Unit
) {
    audioMessageCard(interaction, audioUrl, onTap, MaterialTheme.colors.onBackground, GrayOnSurface, callDuration, callPhoneNumber)
}
