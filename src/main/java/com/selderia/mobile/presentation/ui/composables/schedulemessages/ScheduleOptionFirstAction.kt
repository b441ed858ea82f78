/*
 * No-argument action that always reports the Immediate schedule option to the given callback.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import schedule.ScheduleMessage

class ScheduleOptionFirstAction(
    private val scheduleMessage: (ScheduleMessage) -> Unit
) : () -> Unit {
    override fun invoke() {
        scheduleMessage(ScheduleMessage.Immediate)
    }
}
