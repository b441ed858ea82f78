/*
 * Callback that calls reload on the given TeamChatRecentViewModel each time it is invoked, with no
 * arguments.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel

class ReloadRecentAction(
    private val teamChatRecentViewModel: TeamChatRecentViewModel
) : Function0<Unit> {
    override fun invoke() {
        teamChatRecentViewModel.reload()
    }
}
