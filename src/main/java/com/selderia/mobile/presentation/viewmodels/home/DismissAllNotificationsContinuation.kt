/*
 * Asks the repository to dismiss all notifications with the loading indicator raised, then
 * branches on the outcome of that call.
 */
package com.selderia.mobile.presentation.viewmodels.home

import com.selderia.mobile.data.repositories.safeApiCall

internal suspend fun NotificationsViewModel.dismissAllNotificationsCoroutine() {
        showLoadingIndicator.value = true
        safeApiCall { notificationsRepository.dismissAll() }
            .handleAsync(
                {
                    // Reloads from the first page and refreshes the unread count before lowering
                    // the indicator.
                    fetchPage(true)
                    notificationsRepository.getUnreadNotificationsNumber()
                    showLoadingIndicator.value = false
                },
                {
                    eventFlowSource.emit(NotificationsEvent.DismissAllEvent)
                    showLoadingIndicator.value = false
                }
            )
    }
