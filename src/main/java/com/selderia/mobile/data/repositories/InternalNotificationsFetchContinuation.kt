/*
 * Emits one notifications page to a flow collector in two steps: first the page already cached in
 * the local database, as a loading value, then the page fetched from the internal notifications
 * API, as a success value. When shouldCacheResult is set, the fetched items replace the cache
 * inside one database transaction before the success is emitted. The database page and the API
 * page use separate page and size pairs.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.notificationDao

import androidx.room.withTransaction
import app.mapper.NotificationMapper
import com.selderia.mobile.data.network.NetworkResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class InternalNotificationsFetchContinuation(
    private val repository: NotificationsRepository,
    private val page: Int,
    private val pageSize: Int,
    private val apiPage: Int,
    private val apiPageSize: Int,
    private val shouldCacheResult: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<NetworkResponse<*>>) {
        // Only the first value of the observed page is taken, so the call does not keep listening
        // to later database changes.
        val cachedNotifications = repository.database.notificationDao().observeNotificationsPage(page, pageSize).first()
        collector.emit(NetworkResponse.ResourceLoading(cachedNotifications))

        // A response with null results throws here, after the loading value has gone out, so
        // nothing is cached and no success is emitted.
        val notifications = repository.notificationApi
            .getInternalNotifications(
                page = apiPage,
                pageSize = apiPageSize
            )
            .results!!

        if(shouldCacheResult)
        {
            // Replace the cached notifications inside a single transaction
            val replace = ReplaceNotificationsContinuation(
                repository = repository,
                notificationEntityList = notifications.map {
                    NotificationMapper().toEntity(
                        it
                    )
                }
            )
            repository.database.withTransaction { replace() }
        }

        collector.emit(NetworkResponse.ResourceSuccess(data = notifications.map {
            NotificationMapper().toEntity(
                it
            )
        }))
    }
}
