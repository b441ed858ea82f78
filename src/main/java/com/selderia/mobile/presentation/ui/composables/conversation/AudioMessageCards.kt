/*
 * Draws a call card: a round icon badge, a title, an optional duration line and a hint that reads
 * either play recording or tap to call. The audioUrl null check drives both that hint and the
 * click: a recording runs onTap, and without one a tap dials interaction.to through callNumber.
 * audioMessageCardThemed uses onPrimary for both text colors and passes everything else through.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import app.interaction.Interaction

/**
 * audioMessageCardThemed passes its arguments by position. Because titleColor and actionTextColor
 * have the same type, swapping their order here would still compile but would swap the colors.
 */
@Composable
fun audioMessageCard(
    interaction: Interaction,
    audioUrl: String?,
    onTap: () -> Unit,
    titleColor: Color,
    actionTextColor: Color,
    callDuration: String?,
    callNumber: (String, Boolean) -> Unit,
) {
    Row(
        modifier =
            Modifier.clickable {
                // Play the recording when there is one, otherwise call the number back
                if (audioUrl != null) {
                    onTap()
                } else {
                    // The to number is used whatever the interaction's direction, and true is
                    // passed as the second callback argument.
                    callNumber(interaction.to, true)
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 4dp padding around the 24dp icon makes a circular badge 32dp across.
        Box(
            modifier =
                Modifier
                    .background(
                        color = MaterialTheme.colors.background,
                        shape = CircleShape,
                    )
                    .padding(4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // An unspecified tint keeps the drawable's own colors, and the null description leaves
            // the icon out of accessibility announcements.
            Icon(
                painter = painterResource(id = R.drawable.ic_yobi_audiocall_blue),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }
        Column(
            modifier = Modifier.padding(start = 13.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(R.string.text_Call_person),
                color = titleColor,
                style = MaterialTheme.typography.h3,
            )

            // This line shows only when the duration is not null. A value of 3:15 renders as the
            // label, a space, then 3:15.
            if (callDuration != null) {
                Text(
                    text = stringResource(R.string.text_you_called) + " $callDuration",
                    color = actionTextColor,
                    style = MaterialTheme.typography.overline,
                )
            }

            // This check must stay in step with the audioUrl check in the click handler, so the
            // hint matches what a tap does.
            if (audioUrl == null) {
                Text(
                    text = stringResource(R.string.text_tap_to_call),
                    color = actionTextColor,
                    style = MaterialTheme.typography.overline,
                )
            } else {
                Text(
                    text = stringResource(R.string.text_play_recording),
                    color = actionTextColor,
                    style = MaterialTheme.typography.overline,
                )
            }
        }
    }
}

@Composable
fun audioMessageCardThemed(
    interaction: Interaction,
    audioUrl: String?,
    callDuration: String?,
    onTap: () -> Unit,
    callNumber: (String, Boolean) -> Unit,
) {
    val titleColor = MaterialTheme.colors.onPrimary
    val actionTextColor = MaterialTheme.colors.onPrimary
    audioMessageCard(interaction, audioUrl, onTap, titleColor, actionTextColor, callDuration, callNumber)
}
