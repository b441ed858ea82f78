/*
 * Wraps the view model as a (LocalDate) -> Unit function, so a date picker's callback hands each
 * chosen date to setCustomDate.
 */
package com.selderia.mobile.presentation.ui.screens.settings.scheduledmessages

import com.selderia.mobile.presentation.viewmodels.schedulemessage.ScheduledMessagesViewModel
import java.time.LocalDate

class DateSelectedAdapter(
    private val viewModel: ScheduledMessagesViewModel
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        viewModel.setCustomDate(date)
    }
}
