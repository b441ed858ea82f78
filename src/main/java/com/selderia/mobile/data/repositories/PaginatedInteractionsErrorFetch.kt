/*
 * Handles a failed remote page load by reading the current cached page from the local database and
 * emitting it together with the failure. The type string picks which DAO query supplies the page,
 * and exactly one value is emitted.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.userDao

import com.selderia.mobile.data.local.database.entity.MessageEntity
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits the cached page of messages together with the failure that stopped
 * the remote update.
 */
internal suspend fun PaginatedInteractionsErrorFetch(
    repository: ConversationRepository,
    type: String,
    id: String,
    page: Int,
    pageSize: Int,
    collector: FlowCollector<NetworkResponse<List<MessageEntity>>>,
    throwable: Throwable
) {
    // "contacts" reads through observeMessagesPage, while every other type, including unknown
    // ones, reads through observeMessagesRange.
    suspend fun pagingScopeMessages(): Flow<List<MessageEntity>> =
        if (type == "contacts") {
            repository.dataBase.userDao.observeMessagesPage(page, pageSize, id)
        } else {
            repository.dataBase.userDao.observeMessagesRange(page, pageSize, id)
        }

    // first() takes only the current snapshot, so later database changes are not forwarded.
    val cached = pagingScopeMessages().first()

    collector.emit(
        NetworkResponse.ResourceError(throwable, cached)
    )
}
