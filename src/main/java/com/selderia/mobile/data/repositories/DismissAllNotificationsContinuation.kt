package com.selderia.mobile.data.repositories

// Suspend block that asks the notification API to dismiss every notification.
class DismissAllNotificationsContinuation(
    private val notificationsRepository: NotificationsRepository
) {
    /**
     * Nothing is caught here, so any failure from the notification API reaches the caller.
     */
    suspend operator fun invoke() = notificationsRepository.notificationApi.dismissNotifications()
}
