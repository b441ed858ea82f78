package com.selderia.mobile.presentation.viewmodels.home

import notification.Notification

/**
 * A null index appends. A non-null index must be within 0..size.
 */
private suspend fun NotificationsViewModel.insertNotification(index: Int?, notification: Notification) =
        if (index != null) notificationsListState.add(index, notification)
        else notificationsListState.add(notification)
