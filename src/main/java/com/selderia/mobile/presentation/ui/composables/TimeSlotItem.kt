/*
 * Renders one editable time slot of a business day as a collapsible card whose header switches
 * between a compact start–end summary and rows for editing the start, editing the end and deleting
 * the slot. Both edit buttons reuse one native time picker, and a remembered flag records which
 * bound is being edited. The picker's listener checks each choice against this slot's other bound
 * and the neighbouring slots before handing the new pair to onUpdate. A rejected choice raises a
 * warning dialog, and dismissing that dialog reopens the picker, so the user stays in the loop
 * until a valid time is picked or the picker is cancelled.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialog
import com.selderia.mobile.presentation.ui.theme.Blue
import com.selderia.mobile.utils.localTimeDisplayFormater
import models.BusinessDay
import android.app.TimePickerDialog
import android.util.Log
import java.time.LocalTime
import java.util.Calendar

/**
 * Tag for the debug log that prints the index and the whole day each time the item is composed.
 */
private const val TAG = "BusinessHoursTimeSlotItem"

/**
 * index must point inside dayParameters.timeSlots, because the slot is read without a bounds
 * check. onUpdate receives the new start and end together, and onDelete carries no index, so the
 * caller must bind it.
 */
@Composable
fun TimeSlotItem(
    dayParameters: BusinessDay,
    index: Int,
    onUpdate: (LocalTime, LocalTime) -> Unit,
    onDelete: () -> Unit
) {
    val timeSlot = dayParameters.timeSlots

    Log.d(TAG, "Index $index, parameters: $dayParameters")
    // Neighbour bounds are null for the first or last slot, which drops that side of the check.
    // With a single slot, both are null.
    val previousEndTime = if (index > 0) timeSlot[index - 1].end else null
    val nextStartTime = if (timeSlot.size > index + 1) timeSlot[index+1].start else null
    val start = timeSlot[index].start
    val end = timeSlot[index].end
    var showInvalidTimeDialog by remember { mutableStateOf(false) }
    var isExpanded by remember { mutableStateOf(true) }
    val context = LocalContext.current

    // The current wall-clock time is used only to construct the picker. Both buttons call
    // updateTime with the slot's own bound before showing it.
    val currentCalendar = Calendar.getInstance()
    val hour = currentCalendar.get(Calendar.HOUR_OF_DAY)
    val minute = currentCalendar.get(Calendar.MINUTE)
    // Tells the shared picker whether it is editing the start or the end of the slot
    var isUpdatingStart by remember { mutableStateOf(true) }

    // The picked time must stay between the neighbouring slots and the other bound of this slot
    val timeSetListener = TimePickerDialog.OnTimeSetListener { _, selectedHour, selectedMinute ->
        val selectedTime = LocalTime.of(selectedHour, selectedMinute)
        if (isUpdatingStart) {
            // The comparisons are strict, so a start equal to the previous end or to this slot's
            // end is rejected. For example, if the previous slot ends at 10:00 and this slot is
            // 10:30–12:00, picking 10:00 opens the warning, while picking 11:00 calls
            // onUpdate(11:00, 12:00).
            if ((previousEndTime == null || selectedTime > previousEndTime) && selectedTime < end) {
                onUpdate(selectedTime, end)
            } else {
                showInvalidTimeDialog = true
            }
        } else {
            // This mirrors the start check for the end. With this slot at 10:30–12:00 and the next
            // slot starting at 13:00, picking 12:45 gives onUpdate(10:30, 12:45), while 13:00 is
            // refused.
            if (selectedTime > start && (nextStartTime == null || selectedTime < nextStartTime)) {
                onUpdate(start, selectedTime)
            } else {
                showInvalidTimeDialog = true
            }
        }
    }
    // The final false asks for the 12-hour picker layout. The dialog is rebuilt on each
    // composition, so its listener sees the latest start, end and neighbour values.
    val mTimePickerDialog = TimePickerDialog(
        context,
        timeSetListener,
        hour,
        minute,
        false
    )

    Column(modifier = Modifier
        .fillMaxWidth(1f)
        .background(MaterialTheme.colors.onBackground.copy(alpha = 0.05f), MaterialTheme.shapes.small)
        .padding(start = 8.dp, top = 12.dp, end = 8.dp))
    {
        // Tapping anywhere in the header flips isExpanded. It starts as true, so a newly composed
        // item opens expanded.
        Row (modifier = Modifier
            .fillMaxWidth(1f)
            .clickable { isExpanded = !isExpanded }
            .padding(start = 8.dp),
            verticalAlignment = Alignment.CenterVertically)
        {
            Text(
                text = "Time ${index + 1}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.h3
            )
            // When collapsed, the header shows the slot's times in place of the editing rows
            // below.
            if (!isExpanded) {
                Text(
                    text = "${localTimeDisplayFormater.format(start)} - ${
                        localTimeDisplayFormater.format(end)
                    }",
                    style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onSurface)
                )
            }
            Icon(
                imageVector = Icons.Filled.ExpandMore,
                contentDescription = "expand",
                modifier = Modifier
                    .padding(start = 12.dp, end = 8.dp)
                    .size(12.dp),
                tint = Blue
            )
        }
        if (isExpanded) {
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Start",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h4.copy(color = Blue)
                )
                // isUpdatingStart must be set before show so the listener applies the start rules.
                // updateTime presets the dial to the current start.
                TextButton(
                    onClick = {
                        isUpdatingStart = true
                        mTimePickerDialog.updateTime(start.hour, start.minute)
                        mTimePickerDialog.show()
                    }
                ) {
                    Text(
                        text = localTimeDisplayFormater.format(start),
                        style = MaterialTheme.typography.h4
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "End",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.h4.copy(color = Blue)
                )
                // Clearing the flag switches the shared listener to the end rules, and the dial is
                // preset to the current end.
                TextButton (
                    onClick = {
                        isUpdatingStart = false
                        mTimePickerDialog.updateTime(end.hour, end.minute)
                        mTimePickerDialog.show()
                    }
                ) {
                    Text(
                        text = localTimeDisplayFormater.format(end),
                        style = MaterialTheme.typography.h4
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The slot is deleted at once, with no confirmation; the caller's onDelete decides
            // what is removed.
            TextButton(
                onClick = { onDelete() }
            ) {
                Text("Delete")
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        if (showInvalidTimeDialog) {
            // The message follows isUpdatingStart, which still holds the bound that was being
            // edited when the choice was rejected.
            var message = "Invalid time, please select a time greater than the " +
                    "previous slot, and less that the end time"
            if (!isUpdatingStart) {
                message = "Invalid time, please select a time greater than the " +
                        "start time, and less that the next slot"
            }
            // Dismissing clears the flag and reopens the same picker so the user can choose again.
            IllustrationDialog(
                title = "Warning",
                phrase = message,
                onDismiss = {
                    showInvalidTimeDialog = false
                    mTimePickerDialog.show()
                })
        }
    }
}
