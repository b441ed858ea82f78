/*
 * Adds one notification at the given index, or appends it when the index is null.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.notification.Notification2

private suspend fun NotificationsViewModel.insertNotification(index: Int?, notification: Notification2) =
        if (index != null) notificationsListState.add(index, notification)
        else notificationsListState.add(notification)
