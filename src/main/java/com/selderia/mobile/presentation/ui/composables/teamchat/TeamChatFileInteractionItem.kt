/*
 * Renders one file shared in team chat as a full-width row, 42dp tall, holding a file icon and the
 * file name in bold. Tapping anywhere on the row passes the file's URL to the URI handler from the
 * composition. The icon and text colours follow the message direction.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chat.InteractionDirection
import app.chat2.TeamChatFile

private const val TAG = "TeamChatFileInteractionItemCOM"

@Composable
fun TeamChatFileInteractionItem(
    teamChatFile: TeamChatFile, direction: InteractionDirection
) {
    // The handler is read from the composition local once per composition and captured by the
    // click lambda below.
    val uriHandler = LocalUriHandler.current

    Row(
        modifier = Modifier.clickable {
            uriHandler.openUri(teamChatFile.url)
        }.fillMaxWidth().height(42.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // OUTGOING gets white and every other direction gets dark gray. The text repeats the same
        // test, so the icon and the name always match.
        Icon(
            Icons.Default.InsertDriveFile,
            contentDescription = "file",
            modifier = Modifier.size(36.dp),
            tint = if (direction == InteractionDirection.OUTGOING) Color.White else Color.DarkGray
        )
        // The name is shown with no line limit or overflow setting, while the row height stays
        // fixed at 42dp.
        Text(
            text = teamChatFile.name,
            color = if (direction == InteractionDirection.OUTGOING) Color.White else Color.DarkGray,
            style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Bold)
        )
    }
}
