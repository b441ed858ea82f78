/*
 * Shows a tappable banner with a message icon, a label and the current scheduled-message count,
 * and hides it while the count is zero or below. The count arrives as a State<Int>. Reading its
 * value here means a change by whoever owns that state recomposes the banner and animates it in or
 * out. Tapping anywhere on the row calls the supplied callback.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.runtime.State
import androidx.compose.material.MaterialTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
@Composable
fun CountBadgeSection(modifier: Modifier = Modifier,
                      countState: State<Int>,
                      openScheduledMessagesListScreen: () -> Unit) {
    // The test is strictly greater than zero, so a count of 0 or a negative count collapses the
    // banner, with an animated exit rather than an instant removal.
    AnimatedVisibility(
        visible = countState.value > 0
    ) {
        // clickable is applied before background and padding, so the whole coloured, padded area
        // responds to taps, not just the inner content.
        Row(
            modifier = modifier
                .clickable(
                    onClick = openScheduledMessagesListScreen
                )
                .fillMaxWidth()
                .background(MaterialTheme.colors.primaryVariant, RectangleShape)
                .padding(horizontal = 24.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Icon(
                painter = painterResource(R.drawable.ic_message),
                contentDescription = "message",
                modifier = Modifier
                    .size(24.dp),
                tint = MaterialTheme.colors.primary // Set the color of the icon
            )

            // The weighted label absorbs all spare width, which pushes the count Text to the row's
            // trailing edge whatever its digit count.
            Text(
                text = stringResource(R.string.ScheduledMessages),
                modifier = Modifier.weight(1f), // Make sure it takes up the remaining space
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )

            // Number
            Text(
                text = countState.value.toString(),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.body2
            )
        }
    }

}
