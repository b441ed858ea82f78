/*
 * Shows a small tinted icon for a message's sending status: a cyan clock while sending, and a
 * green error-outline icon for any other status.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat2.SendingStatus

@Composable
fun MessageStatusIcon(status: SendingStatus) {
    // Both branches share this modifier, so either icon takes the same 16dp size and top and end
    // padding, and swapping icons does not shift the layout.
    val iconModifier = Modifier
        .padding(top = 2.dp, end = 12.dp)
        .size(16.dp)

    // Only SENDING gets the clock; every other SendingStatus value falls to the else branch.
    // Neither icon has a content description.
    if (status == SendingStatus.SENDING) {
        Icon(
            imageVector = Icons.Outlined.Schedule,
            contentDescription = null,
            modifier = iconModifier,
            tint = Color.Cyan
        )
    } else {
        Icon(
            imageVector = Icons.Outlined.ErrorOutline,
            contentDescription = null,
            modifier = iconModifier,
            tint = Color.Green
        )
    }
}
