package com.selderia.mobile.presentation.viewmodels.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * @param viewModel The ViewModel instance used for accessing state and network calls.
 * @param notificationId The ID of the notification whose read status is to be updated.
 */
class UpdateReadStatusContinuation(private val viewModel: NotificationsViewModel, private val notificationId: String) {
  /**
   * - Searches for the notification in the current list using [notificationId].
   * - Unless the id is "-1" or the notification is already read, optimistically sets it as read in the UI.
   * - Calls backend to update read status.
   * - The second result handler reverts the optimistic update.
   */
  suspend operator fun invoke() {
    val listState = viewModel.notificationsListState
    // Gives -1 when the id is not in the list.
    val index = listState.indexOfFirst { it.notificationId == notificationId }

    // If the id is "-1", it is not in the list OR it was already read, return without calling the backend
    if (notificationId == "-1" || index == -1 || listState[index].isRead) return

    // The row is set to read before the backend answers; index is captured now, so it assumes the
    // list order is unchanged until the update runs.
    viewModel.viewModelScope.launch() {
      val mutated = viewModel.notificationsListState[index].copy(isRead = true)
      viewModel.setNotificationAt(index, mutated)
    }

    val hasSuccessfullyUpdatedNotification = viewModel.notificationsRepository.updateNotificationReadState(notificationId)

    // The first handler is the success case and keeps the read state; the second restores isRead =
    // false at the same index.
    hasSuccessfullyUpdatedNotification.handle(
        {
          // Nothing to do for this result
        },
        {
          // Revert the optimistic update
          viewModel.viewModelScope.launch() {
            val mutated = viewModel.notificationsListState[index].copy(isRead = false)
            viewModel.setNotificationAt(index, mutated)
          }
        },
    )
  }
}
