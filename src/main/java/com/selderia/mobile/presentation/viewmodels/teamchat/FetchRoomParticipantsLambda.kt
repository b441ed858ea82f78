/*
 * Requests the participants of the room identified by teammateId and routes the result to the
 * success or error handler through handleAsync.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches participants in current room.
 */
internal class FetchRoomParticipantsLambda(
    private val viewModel: TeamChatConversationViewModel
) {
    suspend operator fun invoke() {
        viewModel.roomRepository.getParticipants(viewModel.teammateId).handleAsync(
            ParticipantsSuccessHandler(viewModel),
            ParticipantsErrorHandler()
        )
    }
}
