/*
 * On invoke, selects the given inbox in the recent interaction view model by its id; the inbox is
 * fixed when the action is built.
 */
package com.selderia.mobile.presentation.ui.screens.home

import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import app.inbox.ActiveChannelInbox as Inbox

class OpenActiveInboxAction(
    private val recentInteractionViewModel: RecentInteractionViewModel,
    private val activeInbox: Inbox
) : Function0<Unit> {
    override fun invoke() {
        recentInteractionViewModel.selectInbox(activeInbox.id)
    }
}
