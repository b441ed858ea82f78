/*
 * Writes one list of notification entities to the database by calling insertNotifications and then
 * updateNotifications with the same list; the two calls run separately, not in a shared
 * transaction.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.notificationDao

import app.chat.model.NotificationEntity

internal class ReplaceNotificationsContinuation(
    private val repository: NotificationsRepository,
    private val notificationEntityList: List<NotificationEntity>,
) {

    suspend operator fun invoke() {
        repository.database.notificationDao().insertNotifications(notificationEntityList)
        repository.database.notificationDao().updateNotifications(notificationEntityList)
    }
}
