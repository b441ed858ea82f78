package com.selderia.mobile.data.repositories

import api.NotificationsApi
import app.interaction.ApiResponse
import com.selderia.mobile.data.local.database.DataBase
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.firstOrNull

class NotificationsRepository(
    private val notificationApi: NotificationsApi,
    private val database: DataBase,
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
            // A null count leaves the cached value unchanged, but the network result is still
            // returned.
            val count = networkResult.value.results

            count?.let {
                userPreferences.saveUnreadNotificationsCount(it)
            }


        }

        return networkResult

    }

    /**
     * The cached count is decremented only after the server call succeeds.
     */
    suspend fun updateNotificationReadState(notifId: String): Result<*> {
        // 1. Make the network call
        val networkResult = safeApiCall { notificationApi.markNotificationRead(notifId) }

        if (networkResult is Result.Success) {
            // 2. Get the current count
            val currentCount = userPreferences.unreadNotificationsCountFlow.firstOrNull() ?: 0
            // This keeps the cached count from going below zero.
            if (currentCount > 0) {
                // 3. Save the new (decremented) count
                userPreferences.saveUnreadNotificationsCount(currentCount - 1)
            }
        }

        return networkResult
    }
}
