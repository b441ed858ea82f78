/*
 * Turns a failure into an error response that still carries cached data. It reads page pageInlined
 * of teammateIdInlined's stored interactions at 20 per page, takes the current value of
 * InteractionListFlow, and emits ResourceError holding the throwable.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.teamChatInteractionDao
import com.selderia.mobile.data.local.database.dao.getTeammateInteractions

import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class TeamChatPagedErrorContinuation(
    private val teamChatRepository: TeamChatRepository,
    private val teammateIdInlined: String,
    private val pageInlined: Int
) {

    suspend fun FlowCollector<NetworkResponse<Any>>.invoke(it: Throwable) {
        val teamChatCache = InteractionListFlow((teamChatRepository.dataBase.teamChatInteractionDao.getTeammateInteractions(pageInlined, 20, teammateIdInlined))).first()
        emit((NetworkResponse.ResourceError(it, data = teamChatCache)))
    }
}
