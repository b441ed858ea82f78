/*
 * Draws one row of a lazy list of rooms. The row shows the room's avatar and name and a label for
 * a private or public channel. Tapping anywhere on the row runs OpenRoomNavigation for that room.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.teamchat.RoomAvatar
import app.chat.model.RoomEntity

internal class FileItemContent(
    private val items: List<RoomEntity>,
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // Throws if index is outside items, so the list and the item count given to the lazy list
        // must match.
        val room = items[index]
        // clickable comes first, so the tap area covers the full width, including the outer 16dp
        // margin. The tinted background is drawn inside that margin, and the final start padding
        // insets the content from the background's edge.
        Row(
            modifier =
            Modifier
                .clickable(
                    onClick = OpenRoomNavigation(room, navHostController),
                )
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .background(
                    MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                    MaterialTheme.shapes.small,
                )
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // RoomAvatar receives the room name as well as the avatar, at a fixed size of 36.
            RoomAvatar(
                roomName = room.getRoomName(),
                avatar = room.getAvatar(),
                size = 36,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the text column the width left after the avatar and the 16dp
            // spacer, and the vertical padding sets the row's height around the two text lines.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 16.dp),
            ) {
                Text(text = room.getRoomName(), style = MaterialTheme.typography.h3)
                // The subtitle resource is picked by isPrivate(): true shows the private-channel
                // string, and false shows the public-channel string.
                Text(
                    text =
                    stringResource(
                        if (room.isPrivate()) {
                            com.selderia.mobile.R.string.private_channel
                        } else {
                            com.selderia.mobile.R.string.public_channel
                        },
                    ),
                    style = MaterialTheme.typography.body2,
                )
            }
        }
    }
}
