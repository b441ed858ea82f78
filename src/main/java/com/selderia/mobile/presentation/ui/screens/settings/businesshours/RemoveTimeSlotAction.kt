/*
 * Drops the slot at one position and rebuilds the selected day, switching it to DAY_OFF once no
 * slots remain.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode
import models.DayOfWeek2

internal class RemoveTimeSlotAction(
      private val index: Int,
      private val isDirty: MutableState<Boolean>,
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val day: DayOfWeek2,
) : () -> Unit {
      override fun invoke() {
            isDirty.setTrue()
            // An index outside the list matches nothing, so the slots stay the same.
            val updated = selectedDayParameters.value.timeSlots.filterIndexed { i, _ -> i != index }

            // Removing one slot from one gives DAY_OFF; removing one from two gives
            // SELECTED_TIMES, whatever the earlier mode.
            val updatedDayMode = if (updated.isEmpty()) {
                  BusinessHoursDayMode.DAY_OFF
            } else {
                  BusinessHoursDayMode.SELECTED_TIMES
            }

            selectedDayParameters.value = BusinessDay(day, updatedDayMode, updated)
      }
}
