package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

// A composable function to display the leave room button content
@Composable
fun LeaveRoomButtonContent(
    canLeaveRoom: Boolean,
    createRoomViewModel: CreateRoomViewModel,
) {
    // Nothing is drawn when canLeaveRoom is false, so leaveRoom is never reached from here.
    if (canLeaveRoom) {
        // The button has empty content, so it shows no label of its own.
        TextButton(
            onClick = {
                createRoomViewModel.leaveRoom()
            },
        ) { }
    }
}
