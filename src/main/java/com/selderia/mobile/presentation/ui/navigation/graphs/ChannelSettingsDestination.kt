/*
 * Shows the channels screen with a channels view model scoped to the ChannelsRoute2 back stack
 * entry, so every screen scoped this way works on one shared instance.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.settings.ChannelsScreen

@Composable
internal fun ChannelSettingsDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The lookup is remembered across recompositions. It throws if ChannelsRoute2 is not on the
    // back stack.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.ChannelsRoute2.route())
        }

    ChannelsScreen(
        navHostController = navController,
        channelsViewModel = hiltViewModel(parentEntry),
    )
}
