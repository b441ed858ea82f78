/*
 * Shows the editor for one business-hours day. It reuses the edit view model that belongs to the
 * parent business-hours route entry, so changes made to a day land in state that the parent screen
 * also holds.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.EditBusinessHoursDayScreen

@Composable
internal fun BusinessHoursDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // If the entry has no arguments or no day string, MONDAY is used.
    val businessHour = backStackEntry.arguments?.getString("day") ?: "MONDAY"

    // The lookup is remembered so recomposition does not repeat it. getBackStackEntry throws if
    // the parent route is not on the back stack.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.EditBusinessHoursRoute.route() + "/{channelId}")
        }

    EditBusinessHoursDayScreen(
        dayName = businessHour,
        navHostController = navController,
        editBusinessHoursViewModel = hiltViewModel(parentEntry),
    )
}
