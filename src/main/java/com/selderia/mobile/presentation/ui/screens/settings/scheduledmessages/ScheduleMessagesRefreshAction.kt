/*
 * Wraps the view model as a (ScheduleMessage) -> Unit callback that, on each call, updates the
 * scheduled message and then shows the default bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import schedule.ScheduleMessage

class ScheduleMessagesRefreshAction(
    private val scheduledMessagesViewModel: ScheduledMessagesViewModel
) : (ScheduleMessage) -> Unit {
    /**
     * The received message is never read; its arrival alone triggers both calls, always in this
     * order.
     */
    override fun invoke(it: ScheduleMessage) {
        scheduledMessagesViewModel.updateScheduledMessage()
        scheduledMessagesViewModel.showDefaultBottomSheet()
    }
}
