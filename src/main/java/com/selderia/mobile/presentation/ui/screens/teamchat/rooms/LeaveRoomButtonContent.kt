/*
 * Shows a text button in the theme's error colour that calls leaveRoom on the view model. When
 * canLeaveRoom is false it renders nothing.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

// A composable function to display the leave room button content
@Composable
fun LeaveRoomButtonContent(
    canLeaveRoom: Boolean,
    createRoomViewModel: CreateRoomViewModel,
) {
    // Nothing is emitted when false, so the button takes up no space in the surrounding layout.
    if (canLeaveRoom) {
        TextButton(
            onClick = {
                createRoomViewModel.leaveRoom()
            },
        ) { Text(stringResource(R.string.leave_room), color = MaterialTheme.colors.error) }
    }
}
