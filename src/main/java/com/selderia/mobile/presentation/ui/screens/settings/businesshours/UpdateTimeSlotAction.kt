/*
 * Replaces the slot at one position with a new slot built from the picked start and end, logs the
 * change at debug level, and stores the day as SELECTED_TIMES.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import android.util.Log
import androidx.compose.runtime.MutableState
import models.BusinessDay
import models.BusinessHoursDayMode
import models.DayOfWeek2
import models.TimeSlot
import java.time.LocalTime

internal class UpdateTimeSlotAction(
      private val index: Int,
      private val isDirty: MutableState<Boolean>,
      private val selectedDayParameters: MutableState<BusinessDay>,
      private val day: DayOfWeek2,
) : (LocalTime, LocalTime) -> Unit {
      override fun invoke(start: LocalTime, end: LocalTime) {
            Log.d("EditBusinessHoursDayScreen", "OnUpdate, Index: $index, start: $start, end: $end")
            isDirty.setTrue()

            // Other positions keep their slot objects. An index outside the list changes nothing,
            // yet isDirty is still set and the mode is still forced.
            val updated = selectedDayParameters.value.timeSlots.mapIndexed { i, timeSlot ->
                  if (i == index) {
                        Log.d("EditBusinessHoursDayScreen", "Updated index $i, $timeSlot")
                        // start and end are stored as passed; no ordering or overlap check happens
                        // here.
                        TimeSlot(0, start, end)
                  } else {
                        timeSlot
                  }
            }

            selectedDayParameters.value = BusinessDay(day, BusinessHoursDayMode.SELECTED_TIMES, updated)
      }
}
