/*
 * Navigates to the business hours route for the view model's channel, with channelId turned into a
 * string and read at each call rather than at construction.
 */
package com.selderia.mobile.presentation.ui.screens.settings.businesshours

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel

internal class NavigateToHoursAction(
    private val navHostController: NavHostController, private val editBusinessHoursViewModel: EditBusinessHoursViewModel
) : () -> Unit {
	override fun invoke() =
			navHostController.navigate(NavigationRoutes.BusinessHoursRoute.route(editBusinessHoursViewModel.channelId.toString()))
}
