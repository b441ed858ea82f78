package com.selderia.mobile.presentation.ui.composables.conversation.show24hourserror

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.ChannelType
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.theme.AppColors

/**
 * Composable function to display a warning banner with an optional "See more" button.
 *
 * This composable is used to show a warning message regarding the 24-hour time window
 * for sending messages.
 * If the conversation is an Instagram conversation, a specific message is shown;
 * otherwise, a generic warning is displayed.
 *
 * The banner is structured as follows:
 * - A warning icon on the left.
 * - The warning message text.
 * - An optional "See more" button that opens the help page when clicked.
 *
 * @param modifier Modifier to be applied to the main container of the banner.
 * @param channelType Indicates the type of channel from which the conversation is active.
 *                    This is used to determine the specific warning message.
 * @param seeMoreEnabled If true, a "See more" button is displayed.
 *                       If false (default), the button is not displayed.
 */
@Composable
internal fun ShowWarningBanner(
    modifier: Modifier = Modifier,
    channelType: ChannelType,
    seeMoreEnabled: Boolean = false,
) {
    // Read during composition because LocalContext cannot be accessed inside the onClick callback.
    // The click handler captures this value to start the browser activity.
    val context = LocalContext.current
    // Order matters: the background is drawn before the padding, so the gray shape covers the full
    // width and the padding space sits inside it.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(color = AppColors.graySurface, shape = MaterialTheme.shapes.small)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Uses the same theme color as the "See more" text so the icon and button stay visually
        // matched.
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = "Warning",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colors.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The weight of 1 lets the message take whatever width remains after the icon, spacer and
        // optional button. Long text therefore wraps instead of pushing the button off the row.
        Text(
            text =
                if (channelType == ChannelType.INSTAGRAM) {
                    // Only INSTAGRAM gets its own message; every other channel type falls through
                    // to the generic text.
                    stringResource(R.string.instagram_warning_message)
                } else {
                    stringResource(R.string.warning_if_conversation_started_by_customer)
                },
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.overline,
        )
        // The spacer lives inside this branch, so when the button is hidden no trailing gap is
        // left after the text.
        if (seeMoreEnabled) {
            Spacer(modifier = Modifier.width(16.dp))
            // The click opens the help page through an implicit ACTION_VIEW intent. If no app on
            // the device can handle the link, startActivity throws and nothing here catches it.
            TextButton(
                onClick = {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://help.example"))
                    context.startActivity(intent)
                },
                content = Show24HourErrorComposables.lambda1,
            )
        }
    }
}
