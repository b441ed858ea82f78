/*
 * Callback that asks TeamChatRecentViewModel to load page 1; the page number is fixed, not tracked
 * here.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

class SelectPageAction(
    private val teamChatRecentViewModel: TeamChatRecentViewModel
) : Function0<Unit> {
    override fun invoke() {
        teamChatRecentViewModel.loadPage(1)
    }
}
