/*
 * Adapts a possibly null custom-time schedule into a no-argument action that passes it to the
 * schedule callback only when present.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import schedule.ScheduleMessage
import schedule.ScheduleMessage.ScheduleMessageCustomTime

class ScheduleMessageCustomTimeAction(
    val scheduleMessageCustomTime: ScheduleMessageCustomTime?,
    private val scheduleMessage: (ScheduleMessage) -> Unit,
): () -> Unit {
    override fun invoke() {
        // When the custom time is null, invoking does nothing.
        scheduleMessageCustomTime?.let {
            scheduleMessage.invoke(it)
        }
    }
}
