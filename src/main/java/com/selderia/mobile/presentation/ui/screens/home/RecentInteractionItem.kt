/*
 * Renders a channel row labelled with the messages string that shows the message count and runs
 * ClearRecentInteractionAction when clicked. Its composable invoke takes a LazyItemScope, matching
 * the receiver of lazy list item content.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import inbox.MessagesCountData

class RecentInteractionItem(
    private val selectedInboxId: String,
    private val messagesCountData: MessagesCountData,
    private val recentInteractionViewModel: RecentInteractionViewModel
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        ChannelItem(
            name = stringResource(R.string.messages),
            selected = selectedInboxId == "-1",
            count = messagesCountData.count,
            onClick = ClearRecentInteractionAction(recentInteractionViewModel)
        )
    }
}
