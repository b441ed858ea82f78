/*
 * Asks the team chat repository to reload the unread team message badge count.
 */
package com.selderia.mobile.presentation.viewmodels.home

class UnreadTeamMessageBadgeCoroutine(private val model: HomeViewModel) {
    suspend fun run() {
        model.teamChatRepository.loadUnreadTeamMessageBadgeCount()
    }
}
