/*
 * Wraps the notifications API and keeps the unread notification count in UserPreferences in step
 * with it. The three count properties expose preference flows directly, so a count saved here
 * reaches their collectors with no further work. Fetching the count stores the server's number,
 * while marking one notification read lowers the stored number by one instead of fetching it
 * again. Paged notification lists hand the emitting collector to
 * InternalNotificationsFetchContinuation, and InternalNotificationsPageFlow takes over when that
 * flow throws.
 */
package com.selderia.mobile.data.repositories

import api.NotificationsApi
import app.interaction.ApiResponse
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import api.ExternalNotificationSettings
import com.selderia.mobile.data.local.preferences.saveUnreadNotificationsCount
import com.selderia.mobile.data.local.preferences.unreadMessagesCountFlow
import com.selderia.mobile.data.local.preferences.unreadNotificationsCountFlow
import com.selderia.mobile.data.local.preferences.unreadTeamMessageCountFlow
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow

class NotificationsRepository(
    internal val notificationApi: NotificationsApi,
    internal val database: DataBase,
    private val userPreferences: UserPreferences
) : BaseRepository() {

    val unreadNotificationsCountFlow = userPreferences.unreadNotificationsCountFlow
    val unReadMessagesCount = userPreferences.unreadMessagesCountFlow
    val unreadTeamMessageCountFlow = userPreferences.unreadTeamMessageCountFlow

    suspend fun getUnreadNotificationsNumber(): Result<ApiResponse<Int?>> {
        // 1. Make the network call
        val networkResult = safeApiCall { notificationApi.getUnreadNotificationCount() }

        // 2. Check the result and cache on success
        if (networkResult is Result.Success) {
            // results may be null, and then the save is skipped so the previously cached count
            // stays.
            val count = networkResult.value.results

            count?.let {
                userPreferences.saveUnreadNotificationsCount(it)
            }


        }

        // Failures pass through without touching the cache, so callers see the network outcome
        // while preferences change only on a success with a non-null count.
        return networkResult as Result<ApiResponse<Int?>>

    }

    suspend fun updateNotificationReadState(notifId: String): Result<*> {
        // 1. Make the network call
        val networkResult = safeApiCall { notificationApi.markNotificationRead(notifId) }

        if (networkResult is Result.Success) {
            // 2. Get the current count
            val currentCount = userPreferences.unreadNotificationsCountFlow.firstOrNull() ?: 0
            // Keeps the cached count from going below zero: 3 becomes 2, while 0 or no stored
            // value writes nothing.
            if (currentCount > 0) {
                // 3. Save the new (decremented) count
                userPreferences.saveUnreadNotificationsCount(currentCount - 1)
            }
        }

        return networkResult
    }

    /**
     * The property above already compiles to a JVM getter named getUnreadNotificationsCountFlow,
     * so this function needs another JVM name to avoid a clash.
     */
    @JvmName("unreadNotificationsCountFlowOf")
    fun getUnreadNotificationsCountFlow(): Flow<Int> = unreadNotificationsCountFlow

    fun getUnreadMessagesCount() = unReadMessagesCount

    @JvmName("unreadTeamMessageCountFlowOf")
    fun getUnreadTeamMessageCountFlow(): Flow<Int> = unreadTeamMessageCountFlow

    /**
     * One page of in-app notifications: the cached page while loading, then the fetched page; the
     * first page also replaces the cache. A failure carries the cached page.
     */
    fun getNotifications(page: Int, pageSize: Int): Flow<NetworkResponse<*>> = flow<NetworkResponse<*>> {
        // The last argument marks the first page, so page 1 passes true and page 2 passes false.
        // The catch below only sees exceptions thrown from this block, not from downstream
        // collectors.
        InternalNotificationsFetchContinuation(this@NotificationsRepository, page, pageSize, page, pageSize, page == 1)(this)
    }.catch { cause ->
        InternalNotificationsPageFlow(this@NotificationsRepository, page, pageSize)(this, cause)
    }

    /** Dismisses every notification. */
    suspend fun dismissAll(): ApiResponse<String> = DismissAllNotificationsContinuation(this)()

    /** Chooses which events the user is notified about outside the app. */
    suspend fun updateNotificationsSettings(
        missedCallEnabled: Boolean,
        voiceEmailEnabled: Boolean,
        transcriptionEnabled: Boolean,
        commentEnabled: Boolean,
        taskEnabled: Boolean
    ) = notificationApi.updateExternalNotificationsSettings(
        ExternalNotificationSettings(missedCallEnabled, voiceEmailEnabled, transcriptionEnabled, commentEnabled, taskEnabled)
    )
}
