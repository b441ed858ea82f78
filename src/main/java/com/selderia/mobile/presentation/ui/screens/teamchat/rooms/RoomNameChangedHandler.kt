package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

/**
 * Handles changes to the room name.
 * @property createRoomViewModel The ViewModel responsible for creating rooms.
 */
class RoomNameChangedHandler(
    private val createRoomViewModel: CreateRoomViewModel,
) : (String) -> Unit {
    /**
     * Invoked when the room name changes.
     * @param newValue The new value of the room name.
     */
    override fun invoke(newValue: String) {
        // Every change, including an empty string, is passed straight to the view model with no
        // trimming or checks.
        createRoomViewModel.setRoomName(newValue)
    }
}
