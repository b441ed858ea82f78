package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.items.ChannelItem
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import inbox.MessagesCountData

/**
 * Row content for the "messages" channel entry, which stands for no specific inbox being chosen.
 */
class RecentInteractionItem(
    private val selectedInboxId: String,
    private val messagesCountData: MessagesCountData,
    private val recentInteractionViewModel: RecentInteractionViewModel
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Compose skip check: when the changed bits show the inputs are unchanged and the composer
        // may skip, the previous output is kept.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            ChannelItem(
                name = stringResource(R.string.messages),
                isSelected = selectedInboxId == "-1",
                messagesCount = messagesCountData.count,
                onClick = ClearRecentInteractionAction(recentInteractionViewModel)
            )
        }
    }
}
