/*
 * Shows a centred header row with an icon and a clickable caption that gives the number of
 * scheduled messages. Nothing is emitted when the count is zero or below. The count is read from a
 * State, so a change to it recomposes the header, and tapping the clickable part calls
 * showAllScheduledMessages.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.ClickableText
import com.selderia.mobile.presentation.ui.theme.Indigo

@Composable
fun ScheduledMessagesHeader(
    modifier: Modifier = Modifier,
    numberOfScheduledMessagesState: State<Int>,
    showAllScheduledMessages: () -> Unit
) {
    // With a count of 0, no row is laid out at all, and the caller's modifier goes unused.
    if (numberOfScheduledMessagesState.value > 0) {
        // Only this row gets the caller's modifier plus fillMaxWidth. With Arrangement.Center, the
        // icon and text sit in the middle of the full width.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the painter's own colours untinted, and the null content
            // description leaves the icon out of accessibility services.
            Icon(
                painter = painterResource(id = 2131231121),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = Color.Unspecified
            )
            // The suffix is only added when more than one message is scheduled
            val text = "${numberOfScheduledMessagesState.value} ${stringResource(id = 2131886574)}" +
                "${if (numberOfScheduledMessagesState.value > 1) stringResource(id = 2131886706) else ""} " +
                "${stringResource(id = 2131886927)} "
            // The second string is the clickable part, styled in the primary colour, while the
            // leading text uses Indigo; both are bold captions.
            ClickableText(
                Modifier.padding(start = 5.dp),
                text,
                stringResource(id = 2131886760),
                MaterialTheme.typography.caption.copy(color = Indigo, fontWeight = FontWeight.Bold),
                MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)
            ) { showAllScheduledMessages() }
        }
    }
}
