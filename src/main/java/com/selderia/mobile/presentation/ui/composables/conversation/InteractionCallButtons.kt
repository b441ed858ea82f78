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
import com.selderia.mobile.presentation.ui.theme.GrayOnSurface
import app.interaction.Direction
import app.interaction.Interaction

/**
 * Renders a tappable row that calls the contact of the interaction; the whole row is the tap
 * target, not just the icon.
 */
@Composable
fun callRow(interaction: Interaction, callPhoneNumber: (String, Boolean) -> Unit) {

    // Inbound interactions take a different title color than all other directions, so anything not
    // INBOUND shares the outbound styling.
    val titleColor =
        if (interaction.direction == Direction.INBOUND) MaterialTheme.colors.onBackground else MaterialTheme.colors.onPrimary

    Row(
        modifier =
            Modifier.clickable {
                // Dials the contact's number (the to number for outbound, otherwise the from number)
                // and passes true as the second argument of the callback.
                callPhoneNumber(if (interaction.direction == Direction.OUTBOUND) interaction.to else interaction.from, true)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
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
            // Color.Unspecified keeps the drawable's own colors instead of tinting it with the
            // content color.
            Icon(
                painter = painterResource(id = R.drawable.ic_yobi_call_green),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified,
            )
        }
        Column(
            modifier = Modifier.padding(start = 13.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.text_contact_name),
                color = titleColor,
                style = MaterialTheme.typography.h3,
            )

            // The subtitle repeats the direction check so inbound rows use GrayOnSurface while
            // others match the title color.
            val textColor =
                if (interaction.direction == Direction.INBOUND) GrayOnSurface else MaterialTheme.colors.onPrimary


            Text(
                text = stringResource(R.string.text_tap_to_call),
                color = textColor,
                style = MaterialTheme.typography.overline,
            )
        }
    }
}
