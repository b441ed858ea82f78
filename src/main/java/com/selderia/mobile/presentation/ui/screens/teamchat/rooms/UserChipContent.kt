package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Chip whose click adds the user to the room or removes them on the server at once; it reads
 * Admin for the creator (and does nothing), Remove for a participant, Add for anyone else.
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
        onClick = ParticipantActionHandler(createRoomViewModel, user, isSelected),
        enabled = !isCreator,
        content = { ParticipantButtonContent(isCreator, isSelected) },
    )
}
