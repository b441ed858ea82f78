/*
 * Tap handler for an inbox row that selects that inbox by its id; the inbox is captured when the
 * handler is created.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import app.inbox.ActiveChannelInbox as Inbox

class InboxSelectLambda(
    private val recentInteractionViewModel: RecentInteractionViewModel,
    private val activeInbox: Inbox,
) : Function0<Unit> {
    override fun invoke() {
        recentInteractionViewModel.selectInbox(activeInbox.id)
    }
}
