/*
 * Renders the screen for viewing and editing a weekly business-hours schedule, driven entirely by
 * state held in EditBusinessHoursViewModel. The composable reads the view model's state holders
 * and shows a spinner, an error row with retry, or the editor. The editor has an on/off toggle, a
 * timezone row and one row per weekday. Edits and navigation to the timezone and day pickers are
 * delegated to the view model. Save is enabled only when the view model reports changes, and it
 * checks that a timezone is set before saving and leaving.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import models.DayOfWeek2 as Weekday
import com.selderia.mobile.presentation.ui.composables.fundamental.disposableeffects.ViewModelLifecycleEffect
import com.selderia.mobile.presentation.ui.screens.settings.SettingsToggleRow
import com.selderia.mobile.presentation.ui.theme.Gray as SecondaryIconColor
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import kotlinx.coroutines.launch

private const val TAG = "EditBusinessHoursScreenCom"

/**
 * Shown only while business hours are switched off, in place of the timezone row and the weekly
 * schedule.
 */
private const val HELP_TEXT =
    "By turning on Business Hours, you will receive calls during the time slot you've selected. " +
        "Calls reaching you outside your Business Hours are directed to voicemail"

/**
 * Builds the whole screen from the view model's state, so there is no local copy of the schedule
 * that could drift from it; the only local state is the timezone alert flag.
 */
@Composable
fun EditBusinessHoursScreen(
    navHostController: NavHostController,
    editBusinessHoursViewModel: EditBusinessHoursViewModel,
) {
    // These are the state holders themselves, not their values; each `.value` is read where it is
    // used, so the Save click handler checks the enabled flag and timezone as they are when
    // tapped, not as they were at composition.
    val isEnabled = editBusinessHoursViewModel.isEnabled
    val isLoadingBusinessHoursStatus = editBusinessHoursViewModel.isLoadingBusinessHoursStatus
    val isError = editBusinessHoursViewModel.isError
    val isDirty = editBusinessHoursViewModel.isDirty
    val scaffoldState = rememberScaffoldState()
    val currentBusinessHours = editBusinessHoursViewModel.currentBusinessHours
    val coroutineScope = rememberCoroutineScope()
    // Kept with remember rather than in the view model, so the alert survives recomposition but is
    // reset whenever this screen leaves composition.
    var showSelectTimezoneAlert by remember { mutableStateOf(false) }

    ViewModelLifecycleEffect(Unit, editBusinessHoursViewModel)

    Scaffold(
        modifier = Modifier.statusBarsPadding().navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            val backgroundColor = MaterialTheme.colors.primary
            TopAppBar(
                title = { Text(text = "Business Hours") },
                navigationIcon = {
                    IconButton(onClick = { navHostController.navigateUp() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                actions = {
                    TextButton(
                        enabled = isDirty.value,
                        onClick = {
                            // A timezone has to be chosen before the schedule can be saved
                            if (isEnabled.value && currentBusinessHours.value.timezone.isEmpty()) {
                                // Only blocks saving when the feature is on; with it off, an empty
                                // timezone is allowed and the save goes ahead.
                                showSelectTimezoneAlert = true
                            } else {
                                // The scope comes from rememberCoroutineScope, so this job is
                                // cancelled if the screen leaves composition; popBackStack runs
                                // only after saveBusinessHours returns, so the screen closes after
                                // the save call rather than alongside it.
                                coroutineScope.launch {
                                    editBusinessHoursViewModel.saveBusinessHours()
                                    navHostController.popBackStack()
                                }
                            }
                        },
                    ) {
                        Text(text = "Save")
                    }
                },
                backgroundColor = backgroundColor,
            )
        },
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Loading takes priority over error, and error over content, so a retry that sets
            // loading again hides the error row until the fetch settles.
            if (isLoadingBusinessHoursStatus.value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                )
            } else if (isError.value) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("Something wrong happened")
                    Spacer(Modifier.width(16.dp))
                    Button(
                        onClick = { editBusinessHoursViewModel.fetchCurrentBusinessHoursStatus() },
                    ) {
                        Text(text = "Retry")
                    }
                }
            } else {
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp)
                            .verticalScroll(rememberScrollState()),
                ) {
                    Spacer(Modifier.height(24.dp))
                    SettingsToggleRow(
                        title = "Business Hours",
                        checked = isEnabled.value,
                        onCheckedChange = { editBusinessHoursViewModel.setBusinessHoursEnabled(it) },
                    )
                    // The timezone row, weekly schedule and timezone alert all live in the enabled
                    // branch, so none of them render while the toggle is off.
                    if (!isEnabled.value) {
                        Spacer(Modifier.height(16.dp))
                        Text(HELP_TEXT)
                    } else {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 8.dp)
                                    .clickable {
                                        // The view model gets the nav controller and performs the
                                        // navigation to timezone selection itself. Because
                                        // clickable comes before background and the inner padding,
                                        // the whole tinted area, padding included, responds to
                                        // taps.
                                        editBusinessHoursViewModel.openTimezoneSelection(navHostController)
                                    }
                                    .background(
                                        MaterialTheme.colors.secondary.copy(alpha = 0.05f),
                                        MaterialTheme.shapes.small,
                                    )
                                    .padding(horizontal = 16.dp, vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                "Timezone",
                                modifier = Modifier.weight(1f),
                                style = MaterialTheme.typography.h3,
                            )
                            // Always drawn in the theme's error colour; when no timezone has been
                            // chosen the string is empty and only the label and arrow are visible.
                            Text(
                                editBusinessHoursViewModel.currentBusinessHours.value.timezone,
                                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.error),
                            )
                            Icon(
                                Icons.Filled.ArrowForwardIos,
                                contentDescription = null,
                                modifier = Modifier.padding(start = 12.dp).size(12.dp),
                                tint = SecondaryIconColor,
                            )
                        }
                        Text(
                            "Weekly schedule",
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = MaterialTheme.typography.h3,
                        )
                        // One row per weekday, in the enum's order
                        for (day in Weekday.values()) {
                            // Requires days to hold an entry for every Weekday value, because
                            // first throws NoSuchElementException when none matches; if a day
                            // appears twice, only its first entry is shown and edited.
                            val daySchedule = currentBusinessHours.value.days.first { it.day == day }
                            BusinessHoursDayRow(daySchedule) {
                                // The tapped weekday is passed along so the view model can open
                                // that day's schedule, rather than passing the row's data.
                                editBusinessHoursViewModel.openDaySchedule(navHostController, day)
                            }
                        }
                        // Alert for select timezone
                        if (showSelectTimezoneAlert) {
                            // Dismissing only clears the flag and does not save, so a later Save
                            // tap checks the timezone again and can reopen the alert.
                            AlertMessageDialog(
                                onDismiss = { showSelectTimezoneAlert = false },
                                title = "Error",
                                message = "Please select a timezone",
                            )
                        }
                    }
                }
            }
        }
    }
}
