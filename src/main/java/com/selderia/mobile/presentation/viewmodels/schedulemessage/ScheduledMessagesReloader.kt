package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

internal class ScheduledMessagesReloader( private val viewModel: ScheduledMessagesViewModel,
    ) : FlowCollector<UiResult<List<MessageModel>>> {
    override suspend fun emit(value: UiResult<List<MessageModel>>)= with(viewModel)  {
        // The list is cleared and refilled only on success, so a failed reload leaves the earlier
        // messages in place.
        _messagesListUiState.value = value
        if (value is UiResult.Success) {
            messagesList.clear()
            messagesList.addAll(value.data)
        }
    }
}
