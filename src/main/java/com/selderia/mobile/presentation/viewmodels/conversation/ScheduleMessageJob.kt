/*
 * Sends a message from one number to another through the scheduling use case chosen by the
 * ScheduleMessage variant. Each state that use case emits is passed to the view model's
 * handleUiFlowState until the flow completes. Channels are always passed as an empty list.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import schedule.ScheduleMessage

internal class ScheduleMessageJob(
        private val scheduleMessageTime: ScheduleMessage,
        private val model: NewMessageViewModel,
        private val fromNumber: String,
        private val toNumber: String,
        private val messageText: String
) {

    suspend fun run() {
        // Immediate is routed to the tomorrow use case and NoSchedule to the Monday use case. Only
        // the custom-time variant passes its own timezone, time and date. Any other variant
        // reaches else and sends nothing.
        when (scheduleMessageTime) {
            is ScheduleMessage.Immediate -> model.scheduleTomorrowUseCase.execute(
                    from = fromNumber,
                    to = toNumber,
                    text = messageText,
                    channels = emptyList(),
            ).collect { flowState -> model.handleUiFlowState(flowState) }
            is ScheduleMessage.NoSchedule -> model.scheduleMondayUseCase.execute(
                    from = fromNumber,
                    to = toNumber,
                    text = messageText,
                    channels = emptyList(),
            ).collect { flowState -> model.handleUiFlowState(flowState) }
            is ScheduleMessage.ScheduleMessageCustomTime -> model.scheduleCustomTimeUseCase.execute(
                    from = fromNumber,
                    to = toNumber,
                    text = messageText,
                    channels = emptyList(),
                    defaultTimeZone = scheduleMessageTime.timezone,
                    defaultTime = scheduleMessageTime.time,
                    date = scheduleMessageTime.date,
            ).collect { flowState -> model.handleUiFlowState(flowState) }
            else -> {}
        }
    }
}
