/*
 * Switches the selected day to ALL_DAY while keeping its time slots through copy, so a later
 * switch to SELECTED_TIMES shows them again.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

/**
 * Lambda to handle changing day type to ALL_DAY.
 */
internal class SetDayTypeAllDay(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.ALL_DAY) {
                  selectedDayParameters.value = selectedDayParameters.value.copy(
                        mode = BusinessHoursDayMode.ALL_DAY,
                  )
            }
            // Runs even when the mode was already ALL_DAY, so tapping the current choice still
            // sets isDirty.
            isDirty.setTrue()
      }
}
