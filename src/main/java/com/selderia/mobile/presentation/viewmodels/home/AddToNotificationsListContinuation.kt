/*
 * Appends a batch of notifications, in order, to the view model's notification list.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.notification.Notification2

private suspend fun NotificationsViewModel.addToNotificationsList(notifications: List<Notification2>) =
        notificationsListState.addAll(notifications)
