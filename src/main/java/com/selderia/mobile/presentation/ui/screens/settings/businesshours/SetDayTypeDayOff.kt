/*
 * Marks the selected day as DAY_OFF without clearing its time slots, which stay in the state for a
 * later return to SELECTED_TIMES.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

/**
 * Lambda to handle setting the day type to DAY_OFF.
 */
internal class SetDayTypeDayOff(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.DAY_OFF) {
                  selectedDayParameters.value = selectedDayParameters.value.copy(
                        mode = BusinessHoursDayMode.DAY_OFF,
                  )
            }
            // Set on every call, including when the day was already DAY_OFF.
            isDirty.setTrue()
      }
}
