/*
 * When a recent-interactions page fails to load, emits the cached rows of that page as
 * ResourceError together with the failure.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.dao.getRecentInteractions
import com.selderia.mobile.data.local.database.dao.getRecentGroupInteractions
import com.selderia.mobile.data.local.database.dao.getRecentDmInteractions

import com.selderia.mobile.data.network.NetworkResponse
import filter.InteractionFilterType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal suspend fun FlowCollector<NetworkResponse<List<app.chat2.TeamChatRecentInteractionEntity>?>>.handlePagedRecentInteractionsError(
    repository: TeamChatRepository,
    type: InteractionFilterType,
    page: Int,
    error: Throwable
) {
    // The filter type picks the matching DAO query, and each query reads the given page with a
    // page size of 20. first() takes a single snapshot rather than observing further changes.
    val data =
        when (type) {
            InteractionFilterType.ALL -> repository.dataBase.messageDao.getRecentInteractions(page, 20)
            InteractionFilterType.GROUPS -> repository.dataBase.messageDao.getRecentGroupInteractions(page, 20)
            InteractionFilterType.DMS -> repository.dataBase.messageDao.getRecentDmInteractions(page, 20)
        }.first()
    emit(NetworkResponse.ResourceError(throwable = error, data = data))
}
