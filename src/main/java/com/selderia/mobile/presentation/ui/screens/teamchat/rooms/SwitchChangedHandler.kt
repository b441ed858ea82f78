package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel

/**
 * Handles changes in the switch state.
 * @property createRoomViewModel The ViewModel responsible for creating rooms.
 */
class SwitchChangedHandler(
    private val createRoomViewModel: CreateRoomViewModel,
) : (Boolean) -> Unit {
    /**
     * Invoked when the switch state changes.
     * @param booleanValue The new boolean value of the switch state.
     */
    override fun invoke(booleanValue: Boolean) {
        // Each switch toggle is passed straight to the view model as the room's private flag.
        createRoomViewModel.setIsPrivate(booleanValue)
    }
}
