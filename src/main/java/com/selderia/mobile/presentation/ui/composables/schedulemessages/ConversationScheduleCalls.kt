package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import schedule.ScheduleMessage
import java.time.LocalDate
import java.time.LocalTime

// The schedule sheets and header under the names and parameters the conversation screen uses.

/** The date and time pickers of a custom schedule time; confirming schedules the message. */
@Composable
fun ScheduleMessageCustomTimeBottomSheet(
    modifier: Modifier = Modifier,
    customTime: State<ScheduleMessage.ScheduleMessageCustomTime?>,
    onConfirm: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    onTimeSelected: (LocalTime) -> Unit,
) = ScheduleCustomTimeSheet(
    modifier = modifier,
    customTimeState = customTime,
    scheduleMessage = { onConfirm() },
    onDaySelected = onDateSelected,
    onTimeSelected = onTimeSelected,
)
