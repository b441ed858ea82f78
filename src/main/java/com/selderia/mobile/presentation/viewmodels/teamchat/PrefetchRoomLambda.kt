package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope

/**
 * Requests the rooms list from the teammates repository.
 */
internal class PrefetchRoomLambda(
    private val viewModel: TeamChatConversationViewModel
) {
    suspend operator fun invoke() {
        // Only triggers the fetch, and the results reach observers through observeTeamChats.
        viewModel.teammatesRepository.getRoomsListCoroutine()
    }
}
