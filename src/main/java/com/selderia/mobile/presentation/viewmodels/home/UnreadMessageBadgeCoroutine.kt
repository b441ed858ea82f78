/*
 * Triggers an inbox refresh through the repository, suspending until it returns.
 */
package com.selderia.mobile.presentation.viewmodels.home

class UnreadMessageBadgeCoroutine(private val model: HomeViewModel) {
    suspend fun run() {
        model.inboxesRepository.refreshInboxes()
    }
}
