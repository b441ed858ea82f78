/*
 * Checks a time chosen in a TimePickerDialog against the neighbouring bounds of a business-hours
 * slot. It then either reports the updated start and end, or sets showInvalidTimeDialog to true.
 * The shared BooleanRef is read when the time is set, and it decides whether the start or the end
 * is being edited.
 */
package com.selderia.mobile.presentation.ui.composables

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker
import androidx.compose.runtime.MutableState
import java.time.LocalTime
import kotlin.jvm.internal.Ref

class BusinessHoursTimeListener(
    private val isUpdatingStart: Ref.BooleanRef,
    private val previousStart: LocalTime?,
    private val currentEnd: LocalTime,
    private val onTimeChange: (LocalTime, LocalTime) -> Unit,
    private val currentStart: LocalTime,
    private val nextEnd: LocalTime?,
    private val showInvalidTimeDialog: MutableState<Boolean>
) : TimePickerDialog.OnTimeSetListener {
    
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val selectedTime = LocalTime.of(hourOfDay, minute)
        
        if (isUpdatingStart.element) {
            // Updating start time
            Log.d(TAG, "Updating start, selected: $selectedTime, previous: $previousStart, end: $currentEnd ")
            
            // The start must be strictly after previousStart and strictly before currentEnd. For
            // example, with previousStart 09:00 and end 17:00, picking 09:00 raises the error,
            // while 10:30 calls onTimeChange(10:30, 17:00).
            if ((previousStart != null && selectedTime <= previousStart) || 
                selectedTime >= currentEnd) {
                showInvalidTimeDialog.value = true
            } else {
                onTimeChange(selectedTime, currentEnd)
            }
        } else {
            // Updating end time
            Log.d(TAG, "Updating end, selected: $selectedTime, start: $currentStart, next: $nextEnd ")
            
            // The end must be strictly after currentStart and, when nextEnd exists, strictly
            // before it. A null nextEnd leaves the end bounded only by the start.
            if ((nextEnd != null && selectedTime >= nextEnd) || 
                selectedTime <= currentStart) {
                showInvalidTimeDialog.value = true
            } else {
                onTimeChange(currentStart, selectedTime)
            }
        }
    }
    
    companion object {
        private const val TAG = "BusinessHoursTimeSlotItem"
    }
}
