/*
 * Binds the contact view and the business-hours screens to destinations. The contact view takes
 * contactId from the route arguments. The business-hours editor creates its view model with
 * hiltViewModel. The one-day and time-zone screens get theirs through previousEntryViewModel, so
 * they work on the instance that lookup returns instead of a fresh one.
 */
@file:OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.foundation.layout.ExperimentalLayoutApi::class,
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
)

package com.selderia.mobile.presentation.ui.screens.contactlinks

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModelOrNull
import com.selderia.mobile.presentation.ui.navigation.previousEntryViewModel
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.ui.screens.ViewContactScreen
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.EditBusinessHoursDayScreen
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.EditBusinessHoursScreen
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.SelectTimeZoneScreen

// Destinations the main graph names under this package: each shows the screen that exists for
// its route (see NavigationRoutes for the route each graph entry stands for).

@Composable
fun ContactLinksScreen(navController: NavHostController, serviceEntryPoint: Any?) {
    // contactId is read from this entry's route arguments under the key "contactId", and the home
    // view model comes from the OrNull lookup.
    ViewContactScreen(contactId = navController.stringArgument("contactId"), navHostController = navController, homeViewModel = navController.mainHomeViewModelOrNull())
}

@Composable
fun BusinessHoursComponent(channelId: String, onConnected: () -> Unit = {}, navController: NavHostController) {
    // This is where the editor's view model is created for the current back-stack entry.
    EditBusinessHoursScreen(navHostController = navController, editBusinessHoursViewModel = hiltViewModel())
}

@Composable
fun BusinessHoursDayDetailRoute(navController: NavHostController) {
    // The "day" route argument names the day being edited, and the view model is the one
    // previousEntryViewModel returns.
    EditBusinessHoursDayScreen(navHostController = navController, editBusinessHoursViewModel = navController.previousEntryViewModel(), dayName = navController.stringArgument("day"))
}

@Composable
fun BusinessHoursTimezoneRoute(navController: NavHostController) {
    // The time-zone screen gets two view models: the one shared through previousEntryViewModel and
    // its own from hiltViewModel.
    SelectTimeZoneScreen(navHostController = navController, editBusinessHoursViewModel = navController.previousEntryViewModel(), businessHoursTimezoneViewModel = hiltViewModel())
}
