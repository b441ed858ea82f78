/*
 * Recovers from a failed paged fetch of recent interactions by loading the matching page from the
 * local Room cache and emitting it inside a ResourceError along with the error. The cache is read
 * only when the inbox list is empty; otherwise the error goes out with an empty list. The filter
 * selects which DAO query runs, and only the first value of that query's Flow is used.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.roomDao
import com.selderia.mobile.data.local.database.dao.getInbox
import com.selderia.mobile.data.local.database.dao.getArchived
import com.selderia.mobile.data.local.database.dao.getUnread
import com.selderia.mobile.data.local.database.dao.getBlocked

import android.util.Log
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/** Emits the error together with the cached page. */
suspend fun pagedFetchErrorLambda(
    collector: FlowCollector<NetworkResponse<Any?>>,
    error: Throwable,
    inboxes: List<String>,
    type: InboxFilter,
    repository: MessageRepository,
    page: Int,
    pageSize: Int
) {
    Log.d("MessageRepository", "Query: Search is Blank: " + inboxes.isEmpty() + ", type: " + type)
    val local: Flow<List<Any?>>
    if (inboxes.isEmpty()) {
        // local must be assigned on every path, so a new InboxFilter value needs its own branch
        // here before this compiles.
        when (type) {
            InboxFilter.INBOX -> {
                local = repository.dataBase.roomDao.getInbox(page, pageSize)
                // Pages count from 1: page 3 with pageSize 20 logs OFFSET (3 - 1) * 20 = 40.
                Log.d("MessageRepository", "SELECT * FROM recent_interactions WHERE isArchived=false ORDER BY createdDt DESC LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize)
            }
            InboxFilter.ARCHIVED -> {
                local = repository.dataBase.roomDao.getArchived(page, pageSize)
                Log.d("MessageRepository", "SELECT * FROM recent_interactions WHERE isArchived=true ORDER BY createdDt DESC LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize)
            }
            InboxFilter.UNREAD -> {
                local = repository.dataBase.roomDao.getUnread(page, pageSize)
                Log.d("MessageRepository", "SELECT * FROM recent_interactions WHERE status='UNREAD' ORDER BY createdDt DESC LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize)
            }
            InboxFilter.BLOCKED -> {
                local = repository.dataBase.roomDao.getBlocked(page, pageSize)
                Log.d("MessageRepository", "SELECT * FROM recent_interactions WHERE isBlocked=1 ORDER BY createdDt DESC LIMIT " + pageSize + " OFFSET " + (page - 1) * pageSize)
            }
        }
    } else {
        local = flowOf(emptyList())
    }

    // first() waits for one emission and then stops collecting, so later cache changes don't reach
    // this error.
    val localData = local.first()
    collector.emit(NetworkResponse.ResourceError(error, localData))
}
