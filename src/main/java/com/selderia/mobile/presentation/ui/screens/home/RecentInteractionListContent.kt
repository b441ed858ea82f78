/*
 * Shows a full-size network error view in place of the list when loading active inboxes has
 * failed, with a retry that refetches them.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selderia.mobile.presentation.ui.composables.items.NetworkErrorView
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.presentation.viewmodels.UiResult
import app.inbox.ActiveChannelInbox as Inbox

class RecentInteractionListContent(
    private val activeInboxes: UiResult<List<Inbox>>,
    private val recentInteractionViewModel: RecentInteractionViewModel,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // fillParentMaxSize exists only in LazyItemScope, hence with(lazyItemScope); activeInboxes
        // must be a UiResult.Failure here, since any other result makes the cast throw.
        NetworkErrorView(
            modifier =
                with(lazyItemScope) { Modifier.fillParentMaxSize() },
            isNetworkError =
                (activeInboxes as UiResult.Failure).isNetworkError,
            retry =
                RecentInteractionRefreshLambda(recentInteractionViewModel),
        )
    }
}
