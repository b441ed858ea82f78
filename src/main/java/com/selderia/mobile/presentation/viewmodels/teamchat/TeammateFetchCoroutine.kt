package com.selderia.mobile.presentation.viewmodels.teamchat

import com.selderia.mobile.data.repositories.TeammateFetch
import kotlinx.coroutines.flow.flow

/**
 * Suspends until the teammate flow completes; results without data leave the current teammate
 * value unchanged, so a failed fetch never clears it.
 */
internal suspend fun TeamChatConversationViewModel.getTeammate() {
    // Collects the teammate flow and publishes every result that carries data.
    flow {
        TeammateFetch(
            repository = teammatesRepository,
            conversationId = teammateId,
            chatId = teammateId,
            userId = teammateId,
            collector = this
        )
    }.collect { res ->
        res.data?.let { teammate.value = it } // Only results with data update the teammate
    }
}
