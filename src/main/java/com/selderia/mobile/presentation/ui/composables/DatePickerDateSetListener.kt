/*
 * Wraps a Kotlin lambda as a DatePickerDialog.OnDateSetListener and passes the picker and its
 * zero-based month through unchanged.
 */
package com.selderia.mobile.presentation.ui.composables

import android.app.DatePickerDialog
import android.widget.DatePicker

class DatePickerDateSetListener(
    private val dateSetCallback: (DatePicker, Int, Int, Int) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        dateSetCallback(view, year, monthOfYear, dayOfMonth)
    }
}
