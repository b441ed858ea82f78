/*
 * Renders one tappable row for a direct-chat interaction: an unread dot, the teammate's avatar,
 * then a column with the name, a one-line message preview and the relative creation time. A click
 * anywhere in the row calls openChat. interaction.isRead alone decides every read or unread
 * difference: the dot, the name style, and the weight and dimming of the preview. The teammate may
 * be null, and each of its fields then falls back to an empty string or false so the row still
 * lays out.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat2.RecentInteraction.DirectChatRecentInteraction
import com.selderia.mobile.presentation.ui.composables.shared.UserAvatar
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.formatRelativeTime

@Composable
fun ConversationItem(
    interaction: DirectChatRecentInteraction,
    openChat: () -> Unit,
) {
    val teammate = interaction.teammate

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = openChat)
            .padding(start = 8.dp, end = 12.dp, top = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Unread marker; read items keep the same space empty
        if (!interaction.isRead) {
            // The content lambda is empty; only the 8dp circle shape and its colour are drawn.
            Surface(
                modifier = Modifier.size(8.dp),
                shape = CircleShape,
                color = AppColors.blue,
            ) {

            }
        } else {
            Spacer(modifier = Modifier.size(8.dp))
        }

        // Both states give the same leading offset of 8dp padding, an 8dp marker and an 8dp gap,
        // which is 24dp before the avatar.
        Spacer(modifier = Modifier.size(8.dp))

        // imageUrl passes through possibly null, while the name fields default to empty strings
        // and isConnected to false.
        UserAvatar(
            firstName = teammate?.firstname ?: "",
            lastname = teammate?.lastname ?: "",
            imageUrl = teammate?.avatar,
            size = 64.dp,
            isConnected = teammate?.isConnected ?: false,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // weight(1f) gives the column all the width left after the fixed 8, 8, 64 and 8dp items
        // and the 8/12dp padding, which is why the one-line preview is cut at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Unread rows use h3 and read rows use subtitle2.
            Text(teammate?.fullName ?: "",
                style = if (interaction.isRead) MaterialTheme.typography.subtitle2 else MaterialTheme.typography.h3
            )
            // Read previews are dimmed to 60% of onSurface; unread ones keep body2's colour but
            // use Black weight.
            Text(
                interaction.previewText(),
                style = if (interaction.isRead) MaterialTheme.typography.body2.copy(color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)) else MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Black),
                maxLines = 1,
            )


            // In both states the time uses the same 60% dimming at a fixed 10sp, not a theme
            // typography style.
            Text(
                interaction.createdDt.formatRelativeTime(),
                style = TextStyle(
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            )
        }
    }
}
