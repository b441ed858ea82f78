/*
 * Shows the phone channel screen. It gets the same channels view model as the other screens scoped
 * to the ChannelsRoute2 entry, so edits here are visible there.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.settings.PhoneChannelScreen

@Composable
internal fun ChannelsDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The entry is remembered across recompositions. This destination must be reached while
    // ChannelsRoute2 is on the back stack, or the lookup throws.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.ChannelsRoute2.route())
        }
    PhoneChannelScreen(
        navHostController = navController,
        channelsViewModel = hiltViewModel(parentEntry),
    )
}
