/*
 * Tap handler that switches the recent-interactions view to all inboxes by selecting the reserved
 * inbox id.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class RecentInteractionClearInboxLambda(
    private val recentInteractionViewModel: RecentInteractionViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // "-1" stands for all inboxes
        recentInteractionViewModel.selectInbox("-1")
    }
}
