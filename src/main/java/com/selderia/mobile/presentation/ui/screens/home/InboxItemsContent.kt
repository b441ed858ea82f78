/*
 * Renders one active inbox row, pairing the inbox's name with its message count and selection
 * state.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import app.inbox.ActiveChannelInbox as Inbox
import inbox.MessagesCountData

// Item content for each active inbox entry
class InboxItemsContent(
    private val items: List<Inbox>,
    private val selectedInboxId: String,
    private val messagesCountData: MessagesCountData,
    private val recentInteractionViewModel: RecentInteractionViewModel,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // An index outside items throws, so the list's item count must equal items.size.
        val activeInbox = items[index]
        // Count comes from the first messagesCounts entry with this inbox's id, or 0 if none;
        // entries a=3 and b=5 give inbox b a count of 5.
        ChannelItem(
            title = activeInbox.name,
            isSelected = selectedInboxId == activeInbox.id,
            count = messagesCountData.messagesCounts.firstOrNull { it.inboxId == activeInbox.id }?.count ?: 0,
            onItemClick = InboxSelectLambda(recentInteractionViewModel, activeInbox),
        )
    }
}
