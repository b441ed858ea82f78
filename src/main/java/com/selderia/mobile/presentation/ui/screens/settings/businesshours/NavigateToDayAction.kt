/*
 * Navigates to the per-day business hours route, passing the channel id as a string and the day's
 * name as route arguments.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel
import models.DayOfWeek2

internal class NavigateToDayAction(
    private val navHostController: NavHostController,
    private val editBusinessHoursViewModel: EditBusinessHoursViewModel,
    private val day: DayOfWeek2
) : () -> Unit {
	/**
	 * channelId is read when the action runs rather than when it is built, so the current value is
	 * used.
	 */
	override fun invoke() = navHostController.navigate(
			NavigationRoutes.BusinessHoursDayRoute.route(editBusinessHoursViewModel.channelId.toString(), day.name)
	)
}
