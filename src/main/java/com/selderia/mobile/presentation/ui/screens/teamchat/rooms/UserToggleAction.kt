package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Checkbox callback that toggles the user's selection; the new checked value is ignored.
 */
internal fun UserToggleAction(
    createRoomViewModel: CreateRoomViewModel,
    user: IxleTiaUserDto,
): (Boolean) -> Unit =
    {
        createRoomViewModel.toggleParticipantSelection(user.userId)
    }
