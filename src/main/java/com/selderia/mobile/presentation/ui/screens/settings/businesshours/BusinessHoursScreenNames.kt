/*
 * Maps the business-hours screens' names onto the day, slot and hours models, the members of
 * EditBusinessHoursViewModel, and shared composables. The model helpers rename fields (type for
 * mode, period for id) and build models under those names. The view model helpers hand back the
 * live hours state, forward updates and saving, and turn an on/off request into a toggle only when
 * the state must change. The navigation helpers push the timezone and day routes.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.TimeSlotItem
import com.selderia.mobile.presentation.ui.composables.dialog.IllustrationDialog
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import java.time.LocalTime
import models.BusinessDay
import models.BusinessHours
import models.BusinessHoursDayMode
import models.DayOfWeek2
import models.TimeSlot

/*
 * The names the business-hours screens call, joined to the models, members and composables that
 * hold them.
 */

/** A day's schedule kind (all day, day off, selected times). */
internal val BusinessDay.type: BusinessHoursDayMode
    get() = mode

/** The same day with another schedule kind. */
internal fun BusinessDay.copy(type: BusinessHoursDayMode): BusinessDay = copy(mode = type)

/** A day's schedule from its day, kind and time slots. */
internal fun BusinessDay(day: DayOfWeek2, type: BusinessHoursDayMode, timeSlots: List<TimeSlot>): BusinessDay =
    BusinessDay(dayOfWeek = day, mode = type, timeSlots = timeSlots)

/** A time slot; period is the slot's position id. */
internal fun TimeSlot(period: Int, start: LocalTime, end: LocalTime): TimeSlot = TimeSlot(id = period, start = start, end = end)

/**
 * Returns the view model's MutableState itself, so a write to it changes the hours the view model
 * will save.
 */
internal fun EditBusinessHoursViewModel.getCurrentBusinessHours(): MutableState<BusinessHours> = currentBusinessHours

/**
 * Forwards one changed day to updateDay.
 */
internal fun EditBusinessHoursViewModel.updateCurrentDay(businessDay: BusinessDay) = updateDay(businessDay)

/**
 * A suspend call, so it must run in a coroutine; the Boolean is whatever setBusinessHours returns.
 */
internal suspend fun EditBusinessHoursViewModel.saveBusinessHours(): Boolean = setBusinessHours()

/** Reloads the hours and their on/off status (the retry action). */
internal fun EditBusinessHoursViewModel.fetchCurrentBusinessHoursStatus() = load()

/** Turns business hours on or off; the status endpoint flips the stored state. */
internal fun EditBusinessHoursViewModel.setBusinessHoursEnabled(enabled: Boolean) {
    // For example, if isEnabled is true, a request for true does nothing and a request for false
    // calls toggleStatus once, so repeated equal requests never flip the state back.
    if (enabled != isEnabled.value) {
        toggleStatus()
    }
}

/**
 * Pushes the timezone route on top, so a back press returns to the screen that called this.
 */
internal fun EditBusinessHoursViewModel.openTimezoneSelection(navHostController: NavHostController) =
    navHostController.navigate(NavigationRoutes.EditBusinessHoursTimezoneRoute.route)

/**
 * Builds a NavigateToDayAction for this view model and day and calls it at once, so navigation
 * happens during this call.
 */
internal fun EditBusinessHoursViewModel.openDaySchedule(navHostController: NavHostController, day: DayOfWeek2) =
    NavigateToDayAction(navHostController, this, day)()

/** One weekday row of the weekly schedule. */
@Composable
internal fun BusinessHoursDayRow(businessDay: BusinessDay, onClick: () -> Unit) = BusinessHoursDayItem(businessDay, onClick)

/** Time-slot row under the names currentDay / onTimeChange. */
@Composable
internal fun TimeSlotItem(
    currentDay: BusinessDay,
    index: Int,
    onTimeChange: (LocalTime, LocalTime) -> Unit,
    onDelete: () -> Unit,
) = TimeSlotItem(dayParameters = currentDay, index = index, onUpdate = onTimeChange, onDelete = onDelete)

/** Message dialog under the name message. */
@Composable
internal fun IllustrationDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
) = IllustrationDialog(onDismiss = onDismiss, title = title, phrase = message)

/** Message dialog with a title and a message. */
@Composable
internal fun AlertMessageDialog(
    onDismiss: () -> Unit,
    title: String,
    message: String,
) = IllustrationDialog(onDismiss = onDismiss, title = title, phrase = message)
