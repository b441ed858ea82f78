package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Chip whose click toggles the user's selection; the text shows only the creator label, so for
 * anyone else it is empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun UserChipContent(
    createRoomViewModel: CreateRoomViewModel,
    user: IxleTiaUserDto,
) {
    // Read on each composition, so a toggle through the view model is reflected once the chip
    // recomposes.
    val isSelected = createRoomViewModel.selectedParticipantsIds.contains(user.userId)
    // Compares the creator id against this user; a null creator id matches no user, so no label
    // appears.
    val isCreator = createRoomViewModel.roomCreatorId.value == user.userId
    Chip(
        onClick = { createRoomViewModel.toggleParticipantSelection(user.userId) },
        content = {
            val creatorLabel = if (isCreator) stringResource(id = R.string.creator) else ""
            Text(
                text = creatorLabel,
                color = if (isSelected) Color.White else Color.Black,
            )
        },
    )
}
