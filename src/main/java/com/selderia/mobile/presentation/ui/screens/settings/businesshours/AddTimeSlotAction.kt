/*
 * Appends one time slot to the selected day, or raises the popup flag when the last slot already
 * ends at 23:59.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.TimeSlot
import java.time.LocalTime

internal class AddTimeSlotAction(
      private val isDirty: MutableState<Boolean>,
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val showNotTimeSlotAvailablePopup: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            isDirty.setTrue()
            val endOfDay = LocalTime.of(23, 59)

            // The day needs at least one slot, since last() throws on an empty list. isDirty is
            // already set even when the popup path is taken.
            if (selectedDayParameters.value.timeSlots.last().end == endOfDay) {
                  showNotTimeSlotAvailablePopup.value = true
            } else {
                  // Example: the last slot ends at 17:00, so a slot from 17:01 to 23:59 is added.
                  // The day's mode stays as it was.
                  selectedDayParameters.value = selectedDayParameters.value.copy(
                        timeSlots = selectedDayParameters.value.timeSlots + TimeSlot(
                              0,
                              selectedDayParameters.value.timeSlots.last().end.plusMinutes(1),
                              endOfDay,
                        ),
                  )
            }
      }
}
