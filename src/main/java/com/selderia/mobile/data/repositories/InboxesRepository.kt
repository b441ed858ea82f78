/*
 * Keeps the inbox list in Room and the unread counts in UserPreferences. refreshInboxes fetches
 * GET inboxes and replaces both. getInboxes runs ActiveInboxesFlow with this repository and maps
 * its entity states to domain ones. getMessagesCount reads back the counts that refreshInboxes
 * stored.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.channelDao

import api.InboxApi
import app.chat.model.ActiveChannelInboxEntity
import app.inbox.ActiveChannelInbox
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.NetworkResponse
import com.selderia.mobile.data.network.Result
import inbox.MessagesCountData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import repositories.AccountApi

/**
 * The inboxes (the channels messages arrive on) with their unread counts: cached in Room, refreshed
 * from GET inboxes, and the counts kept in UserPreferences for the badges.
 */
class InboxesRepository(
    internal val inboxesApi: InboxApi,
    internal val dataBase: DataBase,
    private val userPreferences: UserPreferences,
) : BaseRepository(), AccountApi {

    /**
     * Each state keeps its kind, its throwable and its nullable data; only the element type
     * changes, from entity to ActiveChannelInbox through toInbox(). A Loading with null data stays
     * Loading(null).
     */
    override fun getInboxes(): Flow<NetworkResponse<List<ActiveChannelInbox>>> =
        flow<NetworkResponse<List<ActiveChannelInboxEntity>>> { ActiveInboxesFlow(this@InboxesRepository)(this) }.map { response ->
            when (response) {
                is NetworkResponse.ResourceLoading -> NetworkResponse.ResourceLoading(response.data?.map { it.toInbox() })
                is NetworkResponse.ResourceSuccess -> NetworkResponse.ResourceSuccess(response.data?.map { it.toInbox() })
                is NetworkResponse.ResourceError -> NetworkResponse.ResourceError(response.throwable, response.data?.map { it.toInbox() })
            }
        }

    /**
     * On failure it returns before touching Room or preferences, so the old cache and counts stay.
     * A null inbox list counts as empty: the cache is emptied and messagesCounts is empty, while
     * totalCount is still the server's totalUnreadCount.
     */
    override suspend fun refreshInboxes(): Result<MessagesCountData> {
        val result = safeApiCall { inboxesApi.getInboxes() }.toResult()
        if (result !is Result.Success) return result as Result.Failure
        val inboxes = result.value.inboxes.orEmpty().map { it.toDomain() }
        val counts = MessagesCountData(
            totalCount = result.value.totalUnreadCount,
            messagesCounts = inboxes.map { MessagesCountData.InboxMessagesCount(it.channelId, it.unreadCount) },
        )
        // The cached inboxes and the badge counts are replaced together.
        dataBase.channelDao().deleteAllChannels()
        // Deleting first drops inboxes the server no longer returns; e.g. with A and B cached and
        // the server returning A and C, the cache ends as A and C.
        dataBase.channelDao().insertChannels(inboxes.map { it.toDto() })
        userPreferences.setUnreadMessagesCount(counts)
        return Result.Success(counts)
    }

    /**
     * Reads back the MessagesCountData that refreshInboxes stored.
     */
    override fun getMessagesCount(): Flow<MessagesCountData?> = userPreferences.unreadMessagesCount
}
