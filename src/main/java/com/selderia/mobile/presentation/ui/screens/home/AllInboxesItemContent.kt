/*
 * Renders the fixed "all inboxes" row of the inbox list as a ChannelItem, showing the total
 * message count and switching to all-inboxes mode when tapped.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import inbox.MessagesCountData

// Item content for the "all inboxes" entry
class AllInboxesItemContent(
    private val selectedInboxId: String,
    private val messagesCountData: MessagesCountData,
    private val recentInteractionViewModel: RecentInteractionViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Selection compares against "-1", the same id RecentInteractionClearInboxLambda hands to
        // selectInbox, so tapping this row makes it the selected one.
        ChannelItem(
            title = stringResource(R.string.all_inboxes),
            count = messagesCountData.totalCount,
            isSelected = selectedInboxId == "-1",
            onItemClick = RecentInteractionClearInboxLambda(recentInteractionViewModel),
        )
    }
}
