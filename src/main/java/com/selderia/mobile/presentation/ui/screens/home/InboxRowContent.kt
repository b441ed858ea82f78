/*
 * Adds the inbox section of a lazy list according to the state of the active inboxes result.
 * Success adds a header item and one row per inbox. Failure can still show data it carries,
 * followed by a recent interaction list item. Idle shows placeholder buttons.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyListScope
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.ui.composables.items.ChannelActionButtons
import inbox.MessagesCountData

fun LazyListScope.InboxRowContent(
  activeInboxes: UiResult<List<Inbox>>,
  selectedInboxId: String,
  messagesCountData: MessagesCountData,
  recentInteractionViewModel: RecentInteractionViewModel,
) {
  when (activeInboxes) {
    is UiResult.Success -> {
      // A success can carry a null list; it is read as empty, so only the header item below
      // appears.
      val inboxes = activeInboxes.value.orEmpty()
      item {
        AllInboxesItemContent(
          selectedInboxId = selectedInboxId,
          messagesCountData = messagesCountData,
          recentInteractionViewModel = recentInteractionViewModel,
        )(this)
      }

      // Each row's content type comes from IndexedContentMapper, which applies NullResultFunction
      // to the inbox at that index.
      items(
        count = inboxes.size,
        contentType =
          IndexedContentMapper(
            contentType = NullResultFunction,
            items = inboxes,
          ),
      ) { index ->
        InboxItemsContent(
          items = inboxes,
          selectedInboxId = selectedInboxId,
          messagesCountData = messagesCountData,
          recentInteractionViewModel = recentInteractionViewModel,
        )(this, index)
      }
    }
    is UiResult.Failure -> {
      val data = activeInboxes.value
      // A failure may still carry a list. With one, the header and inbox rows are drawn. Without
      // one, only the recent interaction item below is added.
      if (data != null) {
        item {
          RecentInteractionItem(
            selectedInboxId = selectedInboxId,
            messagesCountData = messagesCountData,
            recentInteractionViewModel = recentInteractionViewModel,
          )(this)
        }

        // Rows here use ItemContentMapper with NullResultFunctionAlt for the content type, and
        // InboxItemsContent2 to draw each inbox.
        items(
          count = data.size,
          contentType =
            ItemContentMapper(
              contentType = NullResultFunctionAlt,
              items = data,
            ),
        ) { index ->
          InboxItemsContent2(
            index = index,
            items = data,
            selectedInboxId = selectedInboxId,
            messagesCountData = messagesCountData,
            recentInteractionViewModel = recentInteractionViewModel,
          )
        }
      }

      // Added on every failure, whether or not the failure carried inbox data.
      item {
        RecentInteractionListContent(
          activeInboxes = activeInboxes,
          recentInteractionViewModel = recentInteractionViewModel,
        )(this)
      }
    }
    is UiResult.Idle -> {
      // Three placeholder action buttons; only the first one, index 0, is drawn as selected.
      items(3) { index -> ChannelActionButtons(selected = index == 0) }
    }
    else -> {}
  }
}
