/*
 * Builds the inner navigation host for the main area, with four routes that render home, team chat
 * and task screens. The host switches screens with its own controller. Each screen is given
 * mainNavController to navigate with, and all of them share the single HomeViewModel passed in.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.TasksListScreen
import com.selderia.mobile.presentation.ui.screens.teamchat.TeamChatRecentScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

@Composable
internal fun mainNavGraph(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    mainNavController: NavHostController,
    homeViewModel: HomeViewModel,
) {
    // Home is the start destination, so it shows until another route is selected.
    NavHost(
        navController = navController,
        startDestination = NavigationRoutes.HomeRoute.route(),
        modifier = modifier,
    ) {
        // MainHomeRoute returns a function, which is then called with this destination's back
        // stack entry.
        composable(NavigationRoutes.HomeRoute.route()) {
            MainHomeRoute(
                mainNavController = mainNavController,
                homeViewModel = homeViewModel,
            )(it)
        }

        // Follows the same pattern as the home route: the builder's result is invoked with the
        // entry.
        composable(NavigationRoutes.TeamChatRoute.route()) {
            MainHomeScreenRoute(
                mainNavController = mainNavController,
                homeViewModel = homeViewModel,
            )(it)
        }

        // Receives mainNavController rather than the inner controller.
        composable(NavigationRoutes.TeamChatHomeRoute.route()) {
            TeamChatRecentScreen(
                navController = mainNavController,
                homeViewModel = homeViewModel,
            )
        }

        // The IntegrationsRoute destination renders the tasks list.
        composable(NavigationRoutes.IntegrationsRoute.route()) {
            TasksListScreen(
                navHostController = mainNavController,
                homeViewModel = homeViewModel,
            )
        }
    }
}
