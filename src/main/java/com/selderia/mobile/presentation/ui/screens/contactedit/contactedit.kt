/*
 * Binds two destinations to screens. ChatSettingsScreen shows the device-contact import screen and
 * ChannelSetupScreen shows the unclassified channel's detail screen. Each gets the navigation
 * controller, and the import screen also gets a view model.
 */
@file:OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.foundation.layout.ExperimentalLayoutApi::class,
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
)

package com.selderia.mobile.presentation.ui.screens.contactedit

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModelOrNull
import com.selderia.mobile.presentation.ui.navigation.previousEntryViewModel
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.ui.screens.ImportDeviceContactsScreen

// Destinations the main graph names under this package: each shows the screen that exists for
// its route (see NavigationRoutes for the route each graph entry stands for).

@Composable
fun ChatSettingsScreen(navController: NavHostController) {
    // Inside a NavHost, hiltViewModel resolves against the current back-stack entry, so the import
    // view model lives as long as this destination does.
    ImportDeviceContactsScreen(navHostController = navController, importDeviceContactsViewModel = hiltViewModel())
}

@Composable
fun ChannelSetupScreen(navController: NavHostController) {
    // The detail screen reads its own route arguments from the controller and builds its view
    // model by default, so the controller is all it is given.
    com.selderia.mobile.presentation.ui.screens.conversation.UnclassifiedChannelDetailScreen(navHostController = navController)
}
