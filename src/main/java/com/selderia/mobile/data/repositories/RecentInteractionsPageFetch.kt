/*
 * Loads one page of recent interactions in two emissions: the cached page as loading, then the
 * network page as success. The local query, the API request and the cache write each take their
 * own parameters, so the caller decides which filter, inbox list and page govern each step. No
 * exception is caught here, so a failed request or mapping ends the flow before the success
 * emission and is left to the caller.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.roomDao
import com.selderia.mobile.data.local.database.dao.getInbox
import com.selderia.mobile.data.local.database.dao.getArchived
import com.selderia.mobile.data.local.database.dao.getUnread
import com.selderia.mobile.data.local.database.dao.getBlocked
import com.selderia.mobile.data.local.database.dao.insertRecentInteractions

import android.util.Log
import androidx.room.withTransaction
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import api.InboxesBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the cached page as loading, fetches the page from the network, caches it when no inbox
 * filter is set and emits the fetched interactions as success.
 */
suspend fun recentInteractionsPageFetch(
    repository: MessageRepository,
    collector: FlowCollector<NetworkResponse<Any?>>,
    inboxes: List<String>,
    type: InboxFilter,
    page: Int,
    pageSize: Int,
    apiType: InboxFilter,
    apiInboxes: List<String>,
    apiPage: Int,
    apiPageSize: Int,
    transactionInboxes: List<String>
) {
    Log.d("MessageRepository", "Query: Search is Blank: " + inboxes.isEmpty() + ", type: " + type)
    val local: Flow<List<Any?>>
    // With any inbox set, no cache query runs and the loading emission carries an empty list.
    if (inboxes.isEmpty()) {
        when (type) {
            InboxFilter.INBOX -> {
                local = repository.dataBase.roomDao.getInbox(page, pageSize)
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
    // Only the first value of the DAO Flow is taken, so loading shows the cache as it stood at
    // this moment.
    val localData = local.first()
    collector.emit(NetworkResponse.ResourceLoading(localData))

    val recentInteractionDTOResponse = repository.channelsApi.getInboxes(apiType.value, apiPage, apiPageSize, InboxesBody(apiInboxes))
    // A null results list makes the !! throw, so nothing is cached or emitted as success for that
    // response.
    val recentInteractionResponse = recentInteractionDTOResponse.results!!.map { it.toRecentInteraction() }

    // The write depends on transactionInboxes rather than inboxes, so the caller chooses
    // separately whether this page is written to Room.
    if (transactionInboxes.isEmpty()) {
        repository.dataBase.withTransaction {
            repository.dataBase.roomDao.insertRecentInteractions(recentInteractionResponse)
        }
    }

    // Success carries the fetched page as snapshots, not a re-read of the cache.
    collector.emit(NetworkResponse.ResourceSuccess(recentInteractionResponse.map { it.toSnapshot() }))
}
