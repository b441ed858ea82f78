/*
 * Follows the same path as SetDayTypeSelectedTimes: nothing happens when the mode is already
 * SELECTED_TIMES, and otherwise isDirty is set and the mode changes.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

internal class SetDayTypeSelectedTimesAlt(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.SELECTED_TIMES) {
                  isDirty.setTrue()

                  // Set the mode to Selected Times and initialize with default times.
                  if (selectedDayParameters.value.timeSlots.isEmpty()) {
                        // Seeding fullDayTimeSlots() gives AddTimeSlotAction a last slot to read,
                        // since it needs a non-empty list.
                        selectedDayParameters.value = selectedDayParameters.value.copy(
                              mode = BusinessHoursDayMode.SELECTED_TIMES,
                              timeSlots = fullDayTimeSlots(),
                        )
                  } else {
                        // Slots left from before an ALL_DAY or DAY_OFF switch are shown again
                        // unchanged.
                        selectedDayParameters.value = selectedDayParameters.value.copy(
                              mode = BusinessHoursDayMode.SELECTED_TIMES,
                        )
                  }
            }
      }
}
