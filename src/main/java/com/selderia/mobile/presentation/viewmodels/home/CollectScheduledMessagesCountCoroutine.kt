/*
 * Mirrors the repository's count of scheduled messages into the view model's
 * offline-scheduled-messages state, logging each value as it arrives.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

internal class CollectScheduledMessagesCountCoroutine(
    private val  model: RecentInteractionViewModel
) {
    suspend operator fun invoke() {
        val collector = ScheduledMessagesCountCollector(model)
        // collectLatest cancels an emit still in progress when a newer count arrives, so the state
        // ends on the latest count.
        model.scheduledMessageRepository.observeScheduledMessagesCount()
            .collectLatest { value -> collector.emit(value) }
    }

    internal class ScheduledMessagesCountCollector(private val model: RecentInteractionViewModel):
            FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            Log.e("RecentInteractionVM", "collectScheduledMessagesCount: $value")
            model._numberOfOfflineScheduledMessages.value = value
        }
    }
}
