package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Click callback for a member row that toggles the user's selection.
 */
internal fun UserClickAction(
    createRoomViewModel: CreateRoomViewModel,
    user: IxleTiaUserDto,
): () -> Unit = {
    createRoomViewModel.toggleParticipantSelection(user.userId)
}
