package com.selderia.mobile.presentation.viewmodels.teamchat

import kotlinx.coroutines.CoroutineScope

/**
 * Observes socket messages from the view model's socket service.
 */
internal class CollectSocketMessagesLambda(
    private val viewModel: TeamChatConversationViewModel
) {
    /**
     * Suspends for as long as the message flow stays open, and each notification is handed to a
     * fresh collector that is bound to this view model.
     */
    suspend operator fun invoke() {
        viewModel.socketService.messages().collect(SocketMessageCollector(viewModel))
    }
}
