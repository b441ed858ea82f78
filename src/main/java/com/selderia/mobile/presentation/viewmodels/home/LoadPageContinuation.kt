/*
 * Loads one page of notifications for NotificationsViewModel by collecting the repository's
 * response flow and folding each emission into the view model's state. A Loading emission with
 * cached data adds the mapped items to cachedRecentInteractions; with no cached data it sets the
 * shared isCacheEmpty flag and raises the loading counter, which a later error or success lowers
 * again. Every emission with non-empty data is then mapped and merged into the notifications list:
 * appended, swapped in wholesale, or upserted by notificationId.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import com.selderia.mobile.data.network.NetworkResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notification.Notification2

/**
 * isCacheEmpty is a Ref.BooleanRef, so a flag set during collection stays visible to the caller
 * that passed it in.
 */
class LoadPageContinuation(
  private val viewModel: NotificationsViewModel,
  private val page: Int,
  private val isCacheEmpty: Ref.BooleanRef,
  private val cachedRecentInteractions: MutableList<Notification2>,
  private val clear: Boolean,
) {
  suspend operator fun invoke() {
    viewModel.notificationsRepository.getNotifications(page, PAGE_LIMIT)
        .collect { networkResponse ->
          Log.d(TAG, networkResponse.toString())

          if (networkResponse is NetworkResponse.ResourceError) {
            viewModel.isError.value = true
            // Only undo an increment that an empty-cache Loading emission made earlier, so the
            // counter returns to its start, e.g. 0 → 1 → 0.
            if (isCacheEmpty.element) {
              viewModel.loading.value = viewModel.loading.value - 1
            }
          }

          if (networkResponse is NetworkResponse.ResourceLoading) {
            val data = networkResponse.data
            /** Case when cached data is available */
            if (data != null && data.isNotEmpty()) {
              cachedRecentInteractions.addAll(data.map { viewModel.notificationMapper.map(it) })
              viewModel.currentPage.value = page
              Log.d(TAG, "RecentInteractionViewModel loadPage Loading " + viewModel.currentPage.value)
            } else {
              /** Case when there is no cached data, then START showing the loading spinner */
              isCacheEmpty.element = true
              viewModel.loading.value = viewModel.loading.value + 1
            }
          }

          if (networkResponse is NetworkResponse.ResourceSuccess) {
            if (isCacheEmpty.element) {
              viewModel.loading.value = viewModel.loading.value - 1
              // An empty success page leaves currentPage at its previous value.
              if (networkResponse.data.isNotEmpty()) {
                viewModel.currentPage.value = page
              }
              Log.d(TAG, "RecentInteractionViewModel loadPage Success " + viewModel.currentPage.value)
            }

            // An empty page means that all data has been fetched.
            if (networkResponse.data.isEmpty()) {
              viewModel.markFetchedAllData()
            }
          }

          // Add the data to the state

          // Check if data is not empty or null
          val data = networkResponse.data ?: return@collect
          if (data.isEmpty()) return@collect

          val newDataAsNotification2 = data.map { viewModel.notificationMapper.map(it) }
          Log.d(TAG, "Adding new List $newDataAsNotification2")
          if (viewModel.notificationsListState.isEmpty()) {
            // Add the fresh list
            withContext(Dispatchers.Main) { viewModel.addToNotificationsList(newDataAsNotification2) }
          } else {
            // Only a successful first page with clear set replaces the list, so cached page-1 data
            // from Loading is merged and older items stay until the server result arrives.
            val toClearBeforeAdding = clear && page == 1 && networkResponse is NetworkResponse.ResourceSuccess

            if (toClearBeforeAdding) {
              withContext(Dispatchers.Main) { viewModel.clearNotifications() }
              withContext(Dispatchers.Main) { viewModel.addToNotificationsList(newDataAsNotification2) }
            } else {
              /** Update the items that already exist and insert the new ones */
              for (newData in newDataAsNotification2) {
                // Each new item scans the whole list; a match on notificationId is replaced in
                // place, keeping its position.
                val existsIndex =
                    viewModel.notificationsListState.indexOfFirst { it.notificationId == newData.notificationId }
                Log.d(TAG, "Found index $existsIndex, $newData")
                if (existsIndex >= 0) {
                  viewModel.setNotificationAt(existsIndex, newData)
                } else {
                  withContext(Dispatchers.Main) { viewModel.insertNotification(newData) }
                }
              }
            }
          }
        }
  }

  companion object {
    private const val TAG = "NotificationsViewModel"
    /**
     * Page size sent with every repository request.
     */
    private const val PAGE_LIMIT = 20
  }
}
