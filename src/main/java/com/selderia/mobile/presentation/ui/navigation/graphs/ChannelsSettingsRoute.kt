/*
 * Renders the channels settings screen for a navigation destination. Its ChannelsViewModel is
 * owned by the channels route's back-stack entry, so it shares state with other screens that scope
 * the view model the same way.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.settings.ChannelsSettingsScreen
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

class ChannelsSettingsRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        use: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // The lookup runs once per composition lifetime because of remember, and it throws if no
        // entry for the channels route is on the stack.
        val channelsViewModelEntry =
            remember {
                navController.getBackStackEntry(NavigationRoutes.ChannelsRoute.route)
            }
        // Because the owner is the parent route's entry, the view model outlives this destination
        // and is cleared only when that entry is popped.
        val channelsViewModel: ChannelsViewModel =
            hiltViewModel(
                viewModelStoreOwner = channelsViewModelEntry,
            )
        ChannelsSettingsScreen(
            navController = navController,
            channelsViewModel = channelsViewModel,
        )
    }
}
