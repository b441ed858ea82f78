/*
 * Renders the channels screen as the content of a navigation destination. The ChannelsViewModel
 * comes from the back-stack entry of the channels route, not from this destination's own entry.
 * Every destination that asks Hilt for a ChannelsViewModel with that same owner gets the same
 * instance and its state.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.ChannelsScreen
import com.selderia.mobile.presentation.viewmodels.settings.ChannelsViewModel
import kotlin.jvm.internal.Lambda

class ChannelsSettingsPaneRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        use: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        // remember keeps the looked-up entry across recompositions. getBackStackEntry throws if
        // the channels route is not on the back stack, so this destination must sit below that
        // route.
        val channelsViewModelEntry =
            remember {
                navController.getBackStackEntry(NavigationRoutes.ChannelsRoute.route)
            }
        val channelsViewModel: ChannelsViewModel =
            hiltViewModel(
                viewModelStoreOwner = channelsViewModelEntry,
            )
        ChannelsScreen(
            navController = navController,
            channelsViewModel = channelsViewModel,
        )
    }
}
