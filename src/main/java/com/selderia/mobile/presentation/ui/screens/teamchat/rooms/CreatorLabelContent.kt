/*
 * Draws the creator string as a trailing label for one member row, and nothing otherwise, by
 * comparing the view model's room creator id with this user's id.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Displays a creator label next to the user who created the room.
 */
@Composable
internal fun CreatorLabelContent(
    createRoomViewModel: CreateRoomViewModel,
    user: IxleTiaUserDto,
) {
    // When the ids differ nothing is emitted, so the row's trailing slot stays empty.
    if (createRoomViewModel.roomCreatorId.value == user.userId) {
        Text(stringResource(id = R.string.creator))
    }
}
