/*
 * Composable row for one inbox inside a lazy list. It draws a ChannelItem, marks it selected when
 * its id equals selectedInboxId, and opens that inbox through the recent interaction view model on
 * click.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import inbox.MessagesCountData
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

@Composable
fun LazyItemScope.InboxItemsContent2(
    index: Int,
    items: List<Inbox>,
    selectedInboxId: String,
    messagesCountData: MessagesCountData,
    recentInteractionViewModel: RecentInteractionViewModel,
) {
    val activeInboxItem = items[index]
    // Takes the count of the first entry whose inboxId matches. With no match the count is 0, so a
    // list with counts only for inboxes A and B shows 0 on inbox C.
    val messageCount =
        messagesCountData.messagesCounts.firstOrNull { it.inboxId == activeInboxItem.id }?.count
            ?: 0
    ChannelItem(
        name = activeInboxItem.name,
        selected = selectedInboxId == activeInboxItem.id,
        count = messageCount,
        onClick = OpenActiveInboxAction(recentInteractionViewModel, activeInboxItem),
    )
}
