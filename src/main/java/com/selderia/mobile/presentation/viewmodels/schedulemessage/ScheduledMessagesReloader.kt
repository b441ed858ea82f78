/*
 * Writes each result of the single-channel load into the view model, with the same steps as
 * ScheduledMessagesCollector.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector
import app.schedule.ScheduleMessage

internal class ScheduledMessagesReloader( private val viewModel: ScheduledMessagesViewModel,
    ) : FlowCollector<UiResult<List<ScheduleMessage>>> {
    override suspend fun emit(value: UiResult<List<ScheduleMessage>>)= with(viewModel)  {
        // Each emitted result becomes the UI state, whatever its kind.
        _messagesListUiState.value = value
        if (value is UiResult.Success) {
            // Only a success touches the list: it is cleared and refilled, so stale items never
            // remain.
            _messagesListState.clear()
            _messagesListState.addAll(value.data.orEmpty())
        }
    }
}
