package com.selderia.mobile.presentation.viewmodels.home

import notification.Notification

/**
 * Appends the whole batch to the end of the list, keeping its order.
 */
private suspend fun NotificationsViewModel.addToNotificationsList(notifications: List<Notification>) =
        notificationsListState.addAll(notifications)
