/*
 * Search callback writing each query string unchanged into the view model's searchQuery state
 * holder.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

class TeamChatSearchHandler(
    private val teamChatRecentViewModel: TeamChatRecentViewModel
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        teamChatRecentViewModel.searchQuery.value = query
    }
}
