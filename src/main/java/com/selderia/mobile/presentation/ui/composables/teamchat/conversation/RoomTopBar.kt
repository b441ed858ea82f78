/*
 * Draws the top app bar of a chat room. From left to right it shows a back button, the room
 * avatar, the room name with a participant count under it, and an info button that calls
 * openRoomDetail. room may be null. In that case the name is empty, there is no image URL and the
 * room is treated as not private, so the bar can draw before the room is available. The
 * participant count comes in separately and is shown even while room is null.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat.conversation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.teamchat.RoomAvatar
import com.selderia.mobile.presentation.ui.theme.GrayOnSurface
import app.chat.model.RoomEntity

@Composable
internal fun RoomTopBar(
    onBackPressed: () -> Unit,
    room: RoomEntity?,
    roomParticipantsCount: Int,
    openRoomDetail: () -> Unit
) {
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = MaterialTheme.colors.background,
        content = {
            IconButton(onClick = { onBackPressed() }) {
                // A null contentDescription gives this icon no spoken label for accessibility
                // services. The same applies to the info icon.
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
            RoomAvatar(
                modifier = Modifier.size(32.dp),
                roomName = room?.roomName.orEmpty(),
                imageUrl = room?.avatar,
                isPrivate = room?.isPrivate ?: false
            )
            Column {
                // room?.roomName.orEmpty() yields "" when either room or roomName is null, so Text
                // never receives null.
                Text(
                    text = room?.roomName.orEmpty(),
                    modifier = Modifier.padding(start = 7.dp),
                    style = MaterialTheme.typography.subtitle1
                )
                // The count and the localized word are joined with a space. For example, 3 and a
                // resource reading "participants" give "3 participants". The same text is used for
                // every count.
                Text(
                    text = "$roomParticipantsCount ${stringResource(id = R.string.participants)}",
                    modifier = Modifier.padding(start = 7.dp),
                    color = GrayOnSurface,
                    style = MaterialTheme.typography.caption
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = { openRoomDetail() }) {
                // This button sits at the far end of the bar because the weighted spacer before it
                // takes up all the leftover row width.
                Icon(imageVector = Icons.Filled.Info, contentDescription = null)
            }
        }
    )
}
