/*
 * Renders one row of a recent team chat list from a RoomChatRecentInteraction: an unread dot, the
 * room avatar with its privacy badge, and a column holding the room name, the message preview and
 * a relative time. Tapping anywhere on the row calls onItemClicked. The isRead flag sets the dot,
 * the name style and the preview's emphasis. When room is null, the row falls back to an empty
 * name, a null image URL and a non-private badge.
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
import app.chat2.RecentInteraction.RoomChatRecentInteraction
import com.selderia.mobile.presentation.ui.theme.AppColors
import com.selderia.mobile.utils.formatRelativeTime

@Composable
fun TeamChatItem(
    interaction: RoomChatRecentInteraction,
    onItemClicked: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable {
                    onItemClicked()
                }
                .padding(start = 8.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unread rows show an 8dp red dot. Read rows get an 8dp Spacer of the same width, so
        // avatars line up on read and unread rows alike.
        if (!interaction.isRead) {
            Surface(
                modifier = Modifier.size(8.dp),
                shape = CircleShape,
                color = AppColors.red500,
            ) {}
        } else {
            Spacer(modifier = Modifier.size(8.dp))
        }
        Spacer(modifier = Modifier.size(8.dp))
        // Only the URL is passed, never a Bitmap. At size 64, RoomAvatar's scaling gives a 17.92dp
        // badge.
        RoomAvatar(
            roomName = interaction.room?.roomName ?: "",
            imageUrl = interaction.room?.avatar,
            size = 64f,
            isPrivate = interaction.room?.isPrivate ?: false,
        )
        Spacer(modifier = Modifier.size(8.dp))
        // weight(1f) gives the text column all the width left after the dot, the spacers and the
        // avatar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Unread rooms get the heavier h3 style for the name, and read rooms get subtitle2.
            Text(
                text = interaction.room?.roomName ?: "",
                style =
                    if (!interaction.isRead) {
                        MaterialTheme.typography.h3
                    } else {
                        MaterialTheme.typography.subtitle2
                    },
            )

            // The preview is capped at one line. Read rows dim it to 60% of onSurface, and unread
            // rows keep the body2 color at Black weight.
            Text(
                text = interaction.previewText(),
                maxLines = 1,
                style = if (interaction.isRead) {
                    MaterialTheme.typography.body2.copy(
                        color = MaterialTheme.colors.onSurface.copy(0.6f)
                    )
                } else {
                    MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Black)
                },
            )
            // The timestamp is always dimmed to 60%, with small 10sp SemiBold text whatever the
            // read state.
            Text(
                text = interaction.createdDt.formatRelativeTime(),
                style =
                    TextStyle(
                        color = MaterialTheme.colors.onSurface.copy(0.6f),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.SemiBold,
                    ),
            )
        }
    }
}
