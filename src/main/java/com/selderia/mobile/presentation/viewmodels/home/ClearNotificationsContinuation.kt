/*
 * Empties the view model's notification list in one call.
 */
package com.selderia.mobile.presentation.viewmodels.home

private suspend fun NotificationsViewModel.clearNotifications() = notificationsListState.clear()
