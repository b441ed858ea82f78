/*
 * Writes each successful scheduled-message count from the use case into the view model's flow and
 * suspends until the source flow ends.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult

class NumberOfScheduledMessagesCollector(private val viewModel: ConversationViewModel) {

    suspend fun collect() {
        // A null id is sent as "-1", and isContact is true only when type equals "contacts".
        viewModel.numberOfScheduledMessagesByChannelIdUseCase(
            id = viewModel.id ?: "-1",
            isContact = viewModel.type == "contacts"
        ).collect {
            when (it) {
                is UiResult.Success -> {
                    // A null count becomes 0. Other results keep the last count.
                    viewModel.numberOfScheduledMessagesFlow.value = it.value ?: 0
                }

                else -> Unit
            }
        }
    }
}
