/*
 * Moves the selected day to SELECTED_TIMES. It seeds fullDayTimeSlots() when the day has no slots,
 * and otherwise reuses the slots kept by the ALL_DAY or DAY_OFF actions.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

/**
 * Lambda to handle changing day type to SELECTED_TIMES.
 */
internal class SetDayTypeSelectedTimes(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            // Calling it while already in SELECTED_TIMES does nothing. Unlike the ALL_DAY and
            // DAY_OFF actions, it then leaves isDirty untouched.
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.SELECTED_TIMES) {
                  isDirty.setTrue()
                  // Empty slots come, for example, from RemoveTimeSlotAction deleting the last
                  // one.
                  if (selectedDayParameters.value.timeSlots.isEmpty()) {
                        selectedDayParameters.value = selectedDayParameters.value.copy(
                              mode = BusinessHoursDayMode.SELECTED_TIMES,
                              timeSlots = fullDayTimeSlots(),
                        )
                  } else {
                        selectedDayParameters.value = selectedDayParameters.value.copy(
                              mode = BusinessHoursDayMode.SELECTED_TIMES,
                        )
                  }
            }
      }
}
