/*
 * Loads one page of messages in two emissions. The cached page is emitted as loading first. The
 * remote page then replaces those cached rows in the local database and is emitted as success. No
 * exception is caught here, so a failure after the first emission propagates to the caller.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.userDao

import com.selderia.mobile.data.local.database.entity.MessageEntity
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Fetches messages using a multi-source paginated mechanism: initial emission
 * of the cached page as loading, then the remote page is stored locally and
 * delivered as a definitive content.
 */
internal suspend fun PaginatedInteractionsFetch(
    repository: ConversationRepository,
    type: String,
    id: String,
    page: Int,
    pageSize: Int,
    collector: FlowCollector<NetworkResponse<List<MessageEntity>>>
) {
    suspend fun pagingScopeMessages(): Flow<List<MessageEntity>> =
        if (type == "contacts") {
            repository.dataBase.userDao.observeMessagesPage(page, pageSize, id)
        } else {
            repository.dataBase.userDao.observeMessagesRange(page, pageSize, id)
        }

    val cached = pagingScopeMessages().first()

    collector.emit(
        NetworkResponse.ResourceLoading(cached)
    )

    // The same "contacts" split as the local query applies here. If the response has null results,
    // the !! throws after loading has already been emitted.
    val fresh = if (type == "contacts") {
        repository.conversationApi.getContactInteractions(id, page, pageSize)
    } else {
        repository.conversationApi.getChannelInteractions(id, page, pageSize)
    }.results!!

    // Only the rows read earlier are deleted. As a result, cached messages on this page that the
    // server no longer returns are removed locally.
    repository.dataBase.userDao.deleteMessages(cached)
    repository.dataBase.userDao.insertMessages(fresh.map { it.toEntity() })

    // The success list is mapped again from the network models rather than re-read from the
    // database.
    collector.emit(
        NetworkResponse.ResourceSuccess(
            fresh.map { it.toEntity() }
        )
    )
}
