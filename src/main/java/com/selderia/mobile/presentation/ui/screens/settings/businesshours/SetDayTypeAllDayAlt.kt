/*
 * Applies the same steps as SetDayTypeAllDay: the mode is replaced only when it differs, time
 * slots carry over through copy, and isDirty is set on every call, even with no change.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode

internal class SetDayTypeAllDayAlt(
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val isDirty: MutableState<Boolean>,
) : () -> Unit {
      override fun invoke() {
            if (selectedDayParameters.value.mode != BusinessHoursDayMode.ALL_DAY) {
                  selectedDayParameters.value = selectedDayParameters.value.copy(
                        mode = BusinessHoursDayMode.ALL_DAY,
                  )
            }
            isDirty.setTrue()
      }
}
