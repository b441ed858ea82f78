/*
 * Replaces the view model's participant list with the fetched one and gives the mention system the
 * same users, each converted with toParticipant.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import com.selderia.mobile.data.network.Result
import app.room.RoomChatParticipant

/**
 * Success handler for participants.
 */
internal class ParticipantsSuccessHandler(
    private val viewModel: TeamChatConversationViewModel
) : suspend (Result.Success<List<RoomChatParticipant>>) -> Unit {
    override suspend fun invoke(it: Result.Success<List<RoomChatParticipant>>) {
        // Clearing first keeps repeated fetches from piling up duplicates.
        viewModel.roomParticipants.clear()
        viewModel.roomParticipants.addAll(it.value)
        viewModel.mentionSystem.setListOfUsers(it.value.map { participant -> participant.toParticipant() })
    }
}
