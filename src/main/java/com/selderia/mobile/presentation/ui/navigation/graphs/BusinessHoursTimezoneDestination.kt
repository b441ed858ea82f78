/*
 * Shows the time zone picker. It is handed the business-hours edit view model from the parent
 * route entry, so the chosen zone reaches the state that the day editor shares.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.SelectTimeZoneScreen as selectTimeZoneScreen

@Composable
@Suppress("ktlint:standard:function-naming")
internal fun BusinessHoursTimezoneDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The route pattern keeps the literal channelId placeholder, so it must match the pattern the
    // parent was registered with. The call throws if that entry is absent.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.EditBusinessHoursRoute.route() + "/{channelId}")
        }

    // Only the timezone view model is scoped to this destination's own entry.
    selectTimeZoneScreen(
        navHostController = navController,
        editBusinessHoursViewModel = hiltViewModel(parentEntry),
        businessHoursTimezoneViewModel = hiltViewModel(),
    )
}
