/*
 * Shows a sent file as a tappable row with a document icon and the file name, gray for outgoing
 * messages and blue otherwise. A tap builds an ACTION_VIEW intent for the file's URI and asks the
 * system to open it. When no app can handle the file, it logs a warning instead of crashing.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.material.MaterialTheme
import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat.startActivity
import app.chat.InteractionDirection
import app.chat2.Message

private const val TAG = "TeamChatFileInteractionItemCOM"

@Composable
fun FileInteraction(interaction: Message.SentFile) {
    // The context is read here during composition, because the click lambda runs later, outside
    // composition, where LocalContext.current cannot be read.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .clickable {
                Log.d(TAG, "Starting Activity $interaction")
                Intent(Intent.ACTION_VIEW).apply {
                    // NEW_TASK is required when starting an activity from a context that is not an
                    // Activity, and LocalContext does not guarantee one.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = interaction.file.uri
                }.also { intent ->
                    try {
                        startActivity(context, intent, null)
                    } catch (e: ActivityNotFoundException) {
                        Log.w(TAG, "No activity found to view $interaction", e)
                    }
                }
            }
            .fillMaxWidth()
            .height(42.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon and text share the same direction-based color, so a change to the scheme must
        // touch both.
        Icon(
            Icons.Outlined.Description,
            contentDescription = "file",
            modifier = Modifier.size(36.dp),
            tint = if (interaction.direction == InteractionDirection.OUTGOING) Color.Gray else Color.Blue,
        )
        Text(
            text = interaction.file.name,
            color = if (interaction.direction == InteractionDirection.OUTGOING) Color.Gray else Color.Blue,
            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Black)
        )
    }
}
