/*
 * Flow collector that hands each schedule-message UiResult to the view model's
 * handleScheduleMessageResult, exactly as FirstScheduleStateCollector does.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

class SecondScheduleStateCollector(private val viewModel: ConversationViewModel) : FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
        viewModel.handleScheduleMessageResult(value)
    }
}
