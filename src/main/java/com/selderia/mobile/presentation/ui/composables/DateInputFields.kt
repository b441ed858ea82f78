/*
 * Two read-only date fields open an Android DatePickerDialog when tapped, and the picker starts at
 * today's date. Each field reads the year, month and day from a Calendar and builds the dialog
 * from them. It draws an outlinedTextFieldString that ignores edits and lays a clickable Box over
 * it, so any tap shows the dialog. The chosen date leaves through onDateSelected: DateInputField
 * sends it as a month/day/year string, while LocalDateInputField sends a LocalDate and blocks
 * dates before the time of the tap.
 */
package com.selderia.mobile.presentation.ui.composables

import android.app.DatePickerDialog
import android.util.Log
import android.widget.DatePicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.inputs.outlinedTextFieldString
import java.time.LocalDate
import java.util.Calendar
import java.util.Date

@Composable
fun DateInputField(
    modifier: Modifier = Modifier,
    onDateSelected: (String) -> Unit,
    value: String,
    error: String
) {
    val mYear: Int
    val mMonth: Int
    val mDay: Int
    // Get the current date as the default date in the picker
    val mCalendar: Calendar = Calendar.getInstance()
    // Calendar.MONTH counts from zero, so mMonth is one less than the calendar month, which is the
    // form the dialog expects.
    mYear = mCalendar.get(Calendar.YEAR)
    mMonth = mCalendar.get(Calendar.MONTH)
    mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
    mCalendar.time = Date()

    val context = LocalContext.current
    // The listener's month also counts from zero, hence m + 1; m = 0 with d = 7 gives a string
    // starting 1/7/, with no zero padding.
    val dialog = DatePickerDialog(
        context, DatePickerDateSetListener { _, y, m, d ->
            onDateSelected("${m + 1}" + "/" + "$d" + "/" + "$y")
        }, mYear, mMonth, mDay
    )
    Box(contentAlignment = Alignment.TopStart) {
        // The field is read-only and its change handler does nothing, so the text changes only
        // when the caller updates value from onDateSelected.
        outlinedTextFieldString(
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.padding_horizontal_form_content)),
            value = value,
            label = stringResource(R.string.label_birthday),

            onValueChange = { newValue -> },
            readOnly = true,
            error = error,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            trailingIcon = DateInputComposables.lambda1
        )

        // Transparent overlay that opens the date picker when the field is tapped
        Box(Modifier.matchParentSize().clickable {
            Log.d("Onclick", "AddContactScreen: birthday")
            dialog.show()
        }
        )
    }
}

@Composable
fun LocalDateInputField(
    modifier: Modifier = Modifier,
    onDateSelected: (LocalDate) -> Unit,
    value: String,
    error: String,
    labelText: String? = null
) {
    val mYear: Int
    val mMonth: Int
    val mDay: Int
    // Get the current date as the default date in the picker
    val mCalendar: Calendar = Calendar.getInstance()
    mYear = mCalendar.get(Calendar.YEAR)
    mMonth = mCalendar.get(Calendar.MONTH)
    mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
    // mCalendar now holds the current time, and its timeInMillis later becomes the picker's lower
    // bound.
    mCalendar.time = Date()

    val context = LocalContext.current
    // The dialog is kept across recompositions and is rebuilt only when the current year, month or
    // day changes.
    val dialog = remember(mYear, mMonth, mDay) {
        DatePickerDialog(
            context, object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePicker, y: Int, m: Int, d: Int) {
                    // LocalDate months run from 1 to 12, so the zero-based m must be shifted: m =
                    // 11 becomes month 12, and an unshifted m = 0 would throw.
                    val date = LocalDate.of(y, m + 1, d)
                    onDateSelected(date)
                }

            }, mYear, mMonth, mDay
        )
    }
    Box(contentAlignment = Alignment.TopStart) {
        outlinedTextFieldString(
            modifier = modifier,
            value = value,
            label = labelText,

            onValueChange = {},
            readOnly = true,
            error = error,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            trailingIcon = DateInputComposables.lambda2,
            leadingIcon = DateInputComposables.lambda3
        )

        // Transparent overlay that opens the date picker when the field is tapped
        Box(Modifier.matchParentSize().clickable {
            Log.d("LocalDatePickerComposable", "Date Picked opened")
            //set the minimum date (today) to disallow past dates selection
            dialog.datePicker.minDate = mCalendar.timeInMillis
            dialog.show()
        }
        )
    }
}
