/*
 * Retry callback that asks the recent-interactions view model to fetch the active inboxes again on
 * each call.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

class RecentInteractionRefreshLambda(private val recentInteractionViewModel: RecentInteractionViewModel) :
    Function0<Unit> {
    override fun invoke() {
        recentInteractionViewModel.fetchActiveInboxes()
    }
}
