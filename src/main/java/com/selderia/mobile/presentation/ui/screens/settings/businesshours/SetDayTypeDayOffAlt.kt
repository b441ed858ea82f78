/*
 * Applies the same steps as SetDayTypeDayOff: the mode changes only when it differs, time slots
 * are kept through copy, and isDirty is set on every call, even with no change.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

internal class SetDayTypeDayOffAlt(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.DAY_OFF) {
                  selectedDayParameters.value = selectedDayParameters.value.copy(
                        mode = BusinessHoursDayMode.DAY_OFF,
                  )
            }
            isDirty.setTrue()
      }
}
