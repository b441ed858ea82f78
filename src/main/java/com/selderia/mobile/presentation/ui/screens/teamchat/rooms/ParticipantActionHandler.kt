package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import com.selderia.mobile.presentation.viewmodels.teamchat.rooms.CreateRoomViewModel
import app.ixletia.IxleTiaUserDto

/**
 * Handles actions related to participants.
 * @property createRoomViewModel The ViewModel responsible for creating rooms.
 * @property user The user associated with the action.
 * @property isParticipant Whether the user is a participant.
 */
class ParticipantActionHandler(
    private val createRoomViewModel: CreateRoomViewModel,
    private val user: IxleTiaUserDto,
    private val isParticipant: Boolean,
) : () -> Unit {
    /**
     * isParticipant is captured at construction, so it reflects the state when this handler was
     * created, not when it is invoked.
     */
    override fun invoke() {
        createRoomViewModel.addOrRemoveParticipant(user.userId, isParticipant)
    }
}
