/*
 * Sends an interaction's new status over the socket as the current user, then calls the
 * repository's observeTeammates.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import app.chat.MessageStatus
import app.status.MessageStatusUpdate

internal suspend fun TeamChatConversationViewModel.UpdateInteractionStatusCoroutine(
    interactionId: String,
    status: MessageStatus
) {
    // With no current user or dataUserId nothing is sent, but observeTeammates still runs.
    currentUserState.value?.dataUserId?.let { currentUserDataId ->
        socketService.sendStatusUpdate(
            MessageStatusUpdate(
                interactionId,
                currentUserDataId,
                status
            )
        )
    }
    teamChatRepository.observeTeammates()
}
