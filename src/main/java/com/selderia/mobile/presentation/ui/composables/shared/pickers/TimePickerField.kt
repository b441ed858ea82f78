/*
 * Shows an outlined text field that opens the platform time picker dialog when tapped, and reports
 * the picked time through onTimeSelected. The dialog is remembered per current wall-clock hour and
 * minute. Each tap first moves it to currentLocalTime, so it opens on the caller's time and not
 * the clock. The displayed text comes only from value, so the caller must update it after a
 * selection.
 */
package com.selderia.mobile.presentation.ui.composables.shared.pickers

import android.app.TimePickerDialog
import android.util.Log
import android.widget.TimePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import androidx.compose.foundation.text.KeyboardOptions
import java.time.LocalTime
import java.util.Calendar

@Composable
fun TimePickerField(
    modifier: Modifier = Modifier,
    onTimeSelected: (LocalTime) -> Unit,
    value: String,
    error: String = "",
    labelText: String? = null,
    currentLocalTime: LocalTime
) {
    val context = LocalContext.current
    // The calendar is read on every recomposition; because the hour and minute key the remember, a
    // recomposition at 9:42 after one at 9:41 builds a new dialog.
    val calendar = Calendar.getInstance()
    val hour = calendar[Calendar.HOUR_OF_DAY]
    val minute = calendar[Calendar.MINUTE]


    val timePickerDialog = remember(hour, minute) {
        // Passing false as the last argument gives a 12-hour picker.
        TimePickerDialog(
            context,
            object : TimePickerDialog.OnTimeSetListener {
                override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
                    // The dialog reports hour in the 0–23 range, so picking 2:30 PM yields
                    // LocalTime 14:30.
                    onTimeSelected(LocalTime.of(hour, minute))
                }
            }, hour, minute, false
        )
    }
    // A transparent box the size of the field is drawn above it and takes every click. Each click
    // calls updateTime before show, so with currentLocalTime 08:15 the dialog opens at 8:15.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        outlinedTextFieldString(
            modifier = modifier, // Ensure this modifier is applied here
            labelText,
            null,
            value,
            { },
            error,
            KeyboardOptions.Default,
            false,
            true,
            PickerComposables.placeholderContent,
            PickerComposables.iconContent
        )
        // Overlay
        Box(
            modifier = Modifier
                .matchParentSize()
                .clickable(onClick = {
                    Log.d("LocalDatePickerComposable", "Date Picked opened")
                    timePickerDialog.updateTime(currentLocalTime.hour, currentLocalTime.minute)
                    timePickerDialog.show()
                })
        )
    }
}
