/*
 * Reports a failed notifications load by emitting one ResourceError that carries the given cause
 * together with a single snapshot of the cached page for the stored page and pageSize.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.notificationDao

import com.selderia.mobile.data.network.NetworkResponse
import app.chat.model.NotificationEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class InternalNotificationsPageFlow(
    private val repository: NotificationsRepository,
    private val page: Int,
    private val pageSize: Int,
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<NetworkResponse<List<NotificationEntity>>>,
        cause: Throwable,
    ) {
        // first() reads the page once, so later database changes are not emitted here.
        repository.database.notificationDao().observeNotificationsPage(page, pageSize).first().let {
            flowCollector.emit(
                NetworkResponse.ResourceError(
                    throwable = cause,
                    data = it,
                )
            )
        }
    }

}
