/*
 * No-argument action that always reports the NoSchedule option to the given callback.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import schedule.ScheduleMessage

class ScheduleOptionSecondAction(
    private val scheduleMessage: (ScheduleMessage) -> Unit
) : () -> Unit {
    override fun invoke() {
        scheduleMessage(ScheduleMessage.NoSchedule)
    }
}
