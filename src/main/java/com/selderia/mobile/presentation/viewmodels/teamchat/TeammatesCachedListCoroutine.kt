/*
 * Keeps the teammates list in step with the repository's cached teammates while viewModelScope is
 * active.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun TeamChatConversationViewModel.getTeammatesCachedList() {
    viewModelScope.launch {
        // Clearing before adding makes each emission fully replace the list, so dropped teammates
        // vanish.
        teammatesRepository.observeTeammates().collect { list ->
            teammates.clear()
            teammates.addAll(list) // Update local list when cache emits.
        }
    }
}
