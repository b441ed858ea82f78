/*
 * Renders the status line under a conversation message, and its content depends on the message's
 * MessageStatus. The date is formatted once for each date value and reused across recompositions.
 * The status then picks what follows a leading label Text: an error icon, a timestamp-and-name
 * line, or nothing. All children sit left-aligned and vertically centred in a full-width Row.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.inlinenotes

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.utils.formatTimeOfDay
import app.chat.MessageStatus
import java.time.LocalDateTime

/**
 * Status row showing the delivery state, or the formatted date and sender name once delivered.
 */
@Composable
fun IxleTiaStatus(
    modifier: Modifier = Modifier,
    userGivenName: String,
    userFamilyName: String,
    status: MessageStatus,
    date: LocalDateTime,
) {
    // Keyed on date, so formatTimeOfDay runs again only when the date changes, not on every
    // recomposition.
    val formattedDate = remember(date) { date.formatTimeOfDay() }

    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only SENDING and FAILED map to localized labels. Every other status yields an empty
        // string, which is still composed as a Text before the branch below.
        val text = when (status) {
            MessageStatus.SENDING -> stringResource(R.string.delivering_a11y)
            MessageStatus.FAILED -> stringResource(R.string.delivery_failed_a11y)
            else -> ""
        }
        Text(
            text = text,
            style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onBackground)
        )
        // FAILED adds a 12dp info icon tinted with the theme's error colour. SENDING adds nothing
        // after its label.
        if (status == MessageStatus.FAILED) {
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = "error",
                modifier = Modifier
                    .size(12.dp),
                tint = MaterialTheme.colors.error
            )
        } else if (status != MessageStatus.SENDING) {
            // weight(1f, fill = false) caps this text at the remaining row width without
            // stretching it. With maxLines 1 and an ellipsis, a long given and family name is cut
            // at the end instead of wrapping onto a second line.
            Text(
                text = "$formattedDate, $userGivenName $userFamilyName",
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.overline.copy(color = MaterialTheme.colors.onBackground)
            )
        }
    }
}
