/*
 * Watches the rooms list with collectLatest, so handling of an older list is cancelled when a
 * newer one arrives.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Observes current room details.
 */
internal class GetRoomLambda(
    private val viewModel: TeamChatConversationViewModel
) {
    suspend operator fun invoke() {
        viewModel.teammatesRepository.observeTeamChats().collectLatest(RoomMatchCollector(viewModel))
    }
}
