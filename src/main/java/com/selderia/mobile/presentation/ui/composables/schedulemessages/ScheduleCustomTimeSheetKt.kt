/*
 * Shows a bottom sheet where the user picks a date and a time for scheduling a message, then
 * confirms. The sheet keeps no state of its own: it reads the current selection from
 * customTimeState and reports each date or time pick through onDaySelected and onTimeSelected. The
 * fields change only when the caller updates that state. The confirm button turns the selection
 * into a ScheduleMessage.CustomDateTime and passes it to scheduleMessage.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.foundation.layout.fillMaxWidth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.LocalDateInputField
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.ui.composables.shared.pickers.TimePickerField
import com.selderia.mobile.presentation.ui.theme.AppColors

import schedule.ScheduleMessage
import schedule.ScheduleMessage.ScheduleMessageCustomTime

import java.time.LocalDate
import java.time.LocalTime

/**
 * Every text field falls back to an empty string while customTimeState holds null, so the sheet
 * can be shown before any selection exists.
 */
@Composable
fun ScheduleCustomTimeSheet(
    modifier: Modifier = Modifier,
    customTimeState: State<ScheduleMessageCustomTime?>,
    scheduleMessage: (ScheduleMessage) -> Unit,
    onDaySelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) {
    // Reading value during composition subscribes this composable to the State, so it recomposes
    // whenever the caller replaces the selection.
    val scheduleMessageCustomTime = customTimeState.value
    ModalBottomSheet(modifier) {
        Column {
            Text(
                text = stringResource(R.string.schedule_message_custom_time_title),
                style = MaterialTheme.typography.h3
            )

            // Shows the selection's timezone as a caption; it is blank when there is no selection
            // or no timezone.
            Text(
                text = scheduleMessageCustomTime?.timezone.orEmpty(),
                style = MaterialTheme.typography.caption,
                color = AppColors.grayOnSurface
            )

            LocalDateInputField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                        bottom = dimensionResource(R.dimen.default_16)
                    ),
                onDateSelected = {
                    onDaySelected.invoke(it)
                },
                value = scheduleMessageCustomTime?.dateDisplayText.orEmpty(),
                error = "",
                labelText = "",
            )

            // With no chosen time, the picker opens at the current device time, read on each
            // recomposition.
            TimePickerField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 8.dp,
                        bottom = dimensionResource(R.dimen.default_16)
                    ),
                onTimeSelected = onTimeSelected,
                value = scheduleMessageCustomTime?.timeDisplayText.orEmpty(),
                currentLocalTime = scheduleMessageCustomTime?.time ?: LocalTime.now(),
            )

            // A tap does nothing while the selection is null; otherwise any missing part is filled
            // in at tap time.
            Button(
                onClick = {
                    if (scheduleMessageCustomTime != null) {
                        // For example, a chosen date with a null time is sent as that date at the
                        // time of the tap, and a null date with a chosen time is sent as today at
                        // that time.
                        scheduleMessage.invoke(
                            ScheduleMessage.CustomDateTime(
                                date = scheduleMessageCustomTime.date ?: LocalDate.now(),
                                time = scheduleMessageCustomTime.time ?: LocalTime.now()
                            )
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 10.dp
                )
            ) {
                Text(
                    text = stringResource(R.string.schedule_message)
                )
            }
        }
    }
}
