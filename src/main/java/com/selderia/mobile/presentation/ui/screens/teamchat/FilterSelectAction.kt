/*
 * Click callback that tells TeamChatRecentViewModel which interaction filter type to query by;
 * FilterRowBuilder creates one per chip.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import filter.InteractionFilterType

class FilterSelectAction(
    private val teamChatRecentViewModel: TeamChatRecentViewModel,
    private val queryType: InteractionFilterType
) : Function0<Unit> {
    override fun invoke() {
        teamChatRecentViewModel.selectQueryType(queryType)
    }
}
