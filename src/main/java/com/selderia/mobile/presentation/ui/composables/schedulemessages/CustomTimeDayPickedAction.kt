/*
 * Wraps a day-selection callback as a function object that logs the picked date under a fixed
 * debug tag, then forwards it unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import android.util.Log
import java.time.LocalDate

class CustomTimeDayPickedAction(
    private val onDaySelected: (LocalDate) -> Unit,
) : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {
        Log.d("ScheduleMessageCustomTimeBottomSheet", "LocaleDate picked: $date")
        onDaySelected(date)
    }
}
