/*
 * Wraps the view model as a (LocalTime) -> Unit function, so a time picker's callback hands each
 * chosen time to setCustomTime.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import java.time.LocalTime

class TimeSelectedAdapter(
    private val viewModel: ScheduledMessagesViewModel
) : (LocalTime) -> Unit {
    override fun invoke(time: LocalTime) {
        viewModel.setCustomTime(time)
    }
}
