/*
 * Copies each scheduled-message result from a flow into the view model's state, and is used for
 * the load that covers all channels.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector
import app.schedule.ScheduleMessage

internal class ScheduledMessagesCollector(
    private val viewModel: ScheduledMessagesViewModel,
) : FlowCollector<UiResult<List<ScheduleMessage>>> {
    override suspend fun emit(value: UiResult<List<ScheduleMessage>>) = with(viewModel) {
        // Every result, not only a success, becomes the current UI state.
        _messagesListUiState.value = value
        if (value is UiResult.Success) {
            // On success the list is replaced rather than merged, and null data leaves it empty.
            _messagesListState.clear()
            _messagesListState.addAll(value.data.orEmpty())
        }
    }
}
