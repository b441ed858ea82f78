/*
 * Compose screen for editing one weekday's business hours. It finds the weekday from the dayName
 * argument and reads that day once from the shared EditBusinessHoursViewModel. Every edit goes
 * into a local BusinessDay copy: the three mode rows set its type, and the slot list changes its
 * timeSlots. The check action sends the copy back through updateCurrentDay, but only once the
 * isDirty flag is set, and then leaves the screen. The back arrow leaves without writing anything.
 * Two small helpers below give the flag setter and the default new slot.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.TimeSlotItem
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialog
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelDisposableEffect
import com.selderia.mobile.presentation.viewmodels.settings.BusinessHoursDayEventViewModel
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import models.DayOfWeek2
import models.BusinessDay
import models.BusinessHoursDayMode
import models.TimeSlot
import java.time.LocalTime

private const val TAG = "EditBusinessHoursDayScreen"

@Composable
fun EditBusinessHoursDayScreen(
    navHostController: NavHostController,
    editBusinessHoursViewModel: EditBusinessHoursViewModel,
    businessHoursDayEventViewModel: BusinessHoursDayEventViewModel = hiltViewModel(),
    dayName: String,
) {
    // Set by every handler below, even when the click picks the mode already chosen or the slot
    // limit stops the add, so a dirty flag does not mean the day really differs from the stored
    // one.
    val isDirty = remember { mutableStateOf(false) }
    // The name must match an enum constant exactly, case included. Any other string, for example
    // "monday", falls back to MONDAY and does not fail.
    val day = DayOfWeek2.entries.firstOrNull { it.name == dayName } ?: DayOfWeek2.MONDAY

    // Read only once, because remember has no keys. Later changes in the view model do not reach
    // this snapshot. first throws if the current business hours hold no entry for this day.
    val currentDay = remember {
        mutableStateOf(
            editBusinessHoursViewModel.getCurrentBusinessHours().value.days.first { day == it.day }
        )
    }
    // Editable copy of the stored day, so changes stay local until saved
    val selectedDayParameters = remember {
        mutableStateOf(
            BusinessDay(
                day = day,
                type = currentDay.value.type,
                timeSlots = currentDay.value.timeSlots.map { it.copy() }
            ))
    }
    // Drives the warning dialog shown when the user asks for a third slot. The dialog's dismiss
    // handler clears it.
    val showNotTimeSlotAvailablePopup = remember { mutableStateOf(false) }

    ViewModelDisposableEffect(Unit, businessHoursDayEventViewModel)

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(day.name) },
                navigationIcon = {
                    IconButton(onClick = { navHostController.popBackStack() }) {
                        // Leaving here skips updateCurrentDay, so all local edits are dropped.
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            if (isDirty.value) {
                                // Only a dirty copy is written back; an untouched screen leaves
                                // the view model alone. In both cases the screen is popped
                                // afterwards.
                                editBusinessHoursViewModel.updateCurrentDay(selectedDayParameters.value)
                            }
                            navHostController.popBackStack()
                        }
                    ) {
                        Icon(Icons.Filled.Check, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.background
            )
        },

        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Spacer(modifier = Modifier.padding(top = 16.dp))

                // Each mode row sets the same type from two places, the radio button and its
                // label. The label is clickable with padding, so the whole row width acts as the
                // touch target.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Selection is derived from the local copy's type, so only one of the three
                    // buttons shows as selected at a time.
                    RadioButton(
                        selected = selectedDayParameters.value.type == BusinessHoursDayMode.ALL_DAY,
                        onClick = {
                            isDirty.setTrue()
                            selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.ALL_DAY)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "All the day",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable {
                                isDirty.setTrue()
                                selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.ALL_DAY)
                            }
                            .padding(vertical = 8.dp)
                    )
                }

                // Day off changes only the type. Any existing time slots stay in the local copy
                // and are saved with it.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selectedDayParameters.value.type == BusinessHoursDayMode.DAY_OFF,
                        onClick = {
                            isDirty.setTrue()
                            selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.DAY_OFF)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "Day off",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable {
                                isDirty.setTrue()
                                selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.DAY_OFF)
                            }
                            .padding(vertical = 8.dp)
                    )
                }

                // Switching to another mode and back again keeps earlier slots, because the type
                // change never clears timeSlots.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selectedDayParameters.value.type == BusinessHoursDayMode.SELECTED_TIMES,
                        onClick = {
                            isDirty.setTrue()
                            selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.SELECTED_TIMES)
                        }
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    Text(
                        text = "Selected times",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.small)
                            .clickable {
                                isDirty.setTrue()
                                selectedDayParameters.value = selectedDayParameters.value.copy(type = BusinessHoursDayMode.SELECTED_TIMES)
                            }
                            .padding(vertical = 8.dp)
                    )
                }

                // The slot editor and the add button are built only in SELECTED_TIMES mode. In the
                // other modes the slots are hidden but still kept.
                if(selectedDayParameters.value.type == BusinessHoursDayMode.SELECTED_TIMES) {
                    // Each pass rebuilds the list from the current copy, so indices always match
                    // the current order of the slots.
                    selectedDayParameters.value.timeSlots.forEachIndexed { index, timeSlot ->
                        Spacer(modifier = Modifier.height(8.dp))
                        // Both callbacks read selectedDayParameters.value when they run, not the
                        // timeSlot captured in this loop, and then replace the whole BusinessDay.
                        // A time change copies only the start and end into the slot at its index,
                        // keeping its other fields. A delete removes that index, so the slots
                        // after it move down one place; for example, deleting index 0 of two slots
                        // leaves the old index 1 at index 0.
                        TimeSlotItem(
                            currentDay = selectedDayParameters.value,
                            index = index,
                            onTimeChange = { start, end ->
                                isDirty.setTrue()
                                // Handle time change
                                val updatedSlots = selectedDayParameters.value.timeSlots.toMutableList()
                                updatedSlots[index] = updatedSlots[index].copy(start = start, end = end)
                                selectedDayParameters.value =
                                    selectedDayParameters.value.copy(
                                        timeSlots = updatedSlots
                                    )
                            },
                            onDelete = {
                                isDirty.setTrue()
                                val updatedSlots = selectedDayParameters.value.timeSlots.toMutableList()
                                updatedSlots.removeAt(index)
                                selectedDayParameters.value =
                                    selectedDayParameters.value.copy(
                                        timeSlots = updatedSlots
                                    )
                            }
                        )
                    }
                    Spacer(modifier = Modifier.height(4.dp))
                    // Caps the day at two slots. With 0 or 1 slot a new one is appended, making 1
                    // or 2. With 2 slots nothing is added and the warning dialog opens instead.
                    TextButton(
                        onClick = {
                            isDirty.setTrue()
                            // Handle adding new time slot
                            // Check if periods needed
                            if (selectedDayParameters.value.timeSlots.size >= 2) {
                                showNotTimeSlotAvailablePopup.value = true
                            } else {
                                // Add new slot
                                val updatedSlots = selectedDayParameters.value.timeSlots.toMutableList()
                                // The new slot always covers the full day, 00:00 to 23:59 with
                                // period 0, no matter which slots already exist. The user must
                                // then narrow it through TimeSlotItem.
                                updatedSlots.add(
                                    fullDayTimeSlots().first()
                                )
                                selectedDayParameters.value =
                                    selectedDayParameters.value.copy(
                                        timeSlots = updatedSlots
                                    )
                            }
                        }
                    ) {
                        Icon(Icons.Filled.Add, contentDescription = null)
                    }

                    // Shown inside the SELECTED_TIMES block, so it disappears if the mode changes
                    // while the flag is still set.
                    if (showNotTimeSlotAvailablePopup.value) {
                        IllustrationDialog(
                            onDismiss = { showNotTimeSlotAvailablePopup.value = false },
                            title = "Warning",
                            message = "No Slot available, please arrange previous slots to add a new one"
                        )
                    }
                }
            }

        }
    )
}

/**
 * Shorthand for the handlers above. It writes true every time, and nothing in this file sets the
 * flag back to false.
 */
internal fun MutableState<Boolean>.setTrue() {
    this.value = true
}

/**
 * Returns a one-element list, and the add button takes its first element.
 */
internal fun fullDayTimeSlots(): List<TimeSlot> {
    // 23:59 rather than midnight as the end, so the slot's end stays later than its start on the
    // same day.
    val start = LocalTime.of(0, 0)    // 12:00 AM
    val end = LocalTime.of(23, 59)    // 11:59 PM
    return listOf(
        TimeSlot(
            period = 0,
            start = start,
            end = end
        )
    )
}
