/*
 * Callback that calls activateSearch on the given TeamChatRecentViewModel each time it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

class RecentViewModelRefFunction(
    private val receiver: TeamChatRecentViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.activateSearch()
    }
}
