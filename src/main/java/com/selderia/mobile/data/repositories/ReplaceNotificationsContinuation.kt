package com.selderia.mobile.data.repositories

import app.chat.model.NotificationEntity

private class ReplaceNotificationsContinuation(
    private val repository: NotificationsRepository,
    private val entities: List<NotificationEntity>,
) {

    /**
     * Insert then update, so rows that already exist still get their new values whatever conflict
     * rule the insert uses.
     */
    suspend operator fun invoke() {
        repository.database.notificationDao2.insertNotifications(entities)
        repository.database.notificationDao2.updateNotifications(entities)
    }
}
