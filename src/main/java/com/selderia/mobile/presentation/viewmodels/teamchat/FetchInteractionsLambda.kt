/*
 * Loads one page of the conversation by collecting the repository's team-chat flow into a
 * CachedResourceCollector, sharing the same isCacheEmpty reference so the loading phase's outcome
 * reaches later emissions.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Fetches interactions from the team chat repository.
 */
internal class FetchInteractionsLambda(
    private val viewModel: TeamChatConversationViewModel,
    private val page: Int,
    private val isCacheEmpty: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        Log.d("TeamChatConversationVM", "Fetching user conversation ${viewModel.teammateId}")
        viewModel.teamChatRepository.fetchTeamChats(viewModel.teammateId, page, viewModel.isRoom)
            .collect(CachedResourceCollector(isCacheEmpty, viewModel, page))
    }
}
