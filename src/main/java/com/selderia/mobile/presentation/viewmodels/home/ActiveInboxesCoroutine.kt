/*
 * Copies each result emitted by the active-inboxes use case into the view model's active-inboxes
 * state, so the newest emission replaces whatever was shown before.
 */
package com.selderia.mobile.presentation.viewmodels.home

import app.inbox.ActiveChannelInbox

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveInboxesCoroutine(private val model: RecentInteractionViewModel) {
    suspend operator fun invoke() {
        // Suspends until the use case's flow completes; cancellation comes from whichever scope
        // invokes this.
        model.getActiveInboxesUseCase.fetchActiveInboxes().collect(ActiveInboxesCollector(model))
    }

    internal class ActiveInboxesCollector(private val model: RecentInteractionViewModel) :
        FlowCollector<UiResult<List<ActiveChannelInbox>>> {
        override suspend fun emit(value: UiResult<List<ActiveChannelInbox>>) {
            model._activeInboxesState.value = value
        }
    }
}
