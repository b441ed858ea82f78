/*
 * Builds the app's root navigation host. One controller is created here and handed to the start
 * screen and to every nested-graph builder, so they all push and pop on the same back stack. The
 * host opens on a plain composable showing MainScreenContainer. Three nested graphs take their
 * destinations from builder objects: the auth flow, the main graph and onboarding. The route names
 * are also kept as constants at the end of the file.
 */
package com.selderia.mobile.presentation.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.selderia.mobile.presentation.ui.navigation.graphs.BooleanLinkedArgInit
import com.selderia.mobile.presentation.ui.navigation.graphs.BooleanLinkedArgInitAlt
import com.selderia.mobile.presentation.ui.navigation.graphs.IntegrationSubgraphBuilder
import com.selderia.mobile.presentation.ui.navigation.graphs.MainGraph
import com.selderia.mobile.presentation.ui.navigation.graphs.SignupGraphBuilder
import com.selderia.mobile.presentation.ui.screens.MainScreenContainer

@Composable
fun AppNavHost(
    modifier: Modifier = Modifier
) {
    // rememberNavController keeps the same controller across recompositions; a fresh one on each
    // recomposition would lose the back stack.
    val navController = rememberNavController()
    
    NavHost(
        navController = navController,
        startDestination = NavigationRoutes.AuthGraphRoute.route,
        modifier = modifier
    ) {
        composable(route = NavigationRoutes.AuthGraphRoute.route) {
            MainScreenContainer(navController = navController)
        }
        
        // Auth flow
        navigation(
            route = "auth_graph_route",
            startDestination = NavigationRoutes.AuthRoute.route,
            builder = SignupGraphBuilder(navController)
        )

        // The route declares two query arguments, so callers pass them as a query string; each
        // argument's settings come from its builder passed to navArgument.
        navigation(
            route = "main_graph_route?main_screen_arg={main_screen_arg}&main_screen_data_arg={main_screen_data_arg}",
            startDestination = NavigationRoutes.MainRoute.route,
            arguments = listOf(
                navArgument("main_screen_arg", BooleanLinkedArgInit),
                navArgument("main_screen_data_arg", BooleanLinkedArgInitAlt)
            ),
            builder = MainGraph(navController)
        )
        
        // Onboarding Flow
        navigation(
            route = "onboarding_graph_route",
            startDestination = NavigationRoutes.OnboardingRoute.route,
            builder = IntegrationSubgraphBuilder(navController)
        )
    }
}


/**
 * Routes are matched by their text, so any navigation using these constants must spell the route
 * exactly as the graph declarations above do.
 */
const val AUTH_GRAPH_ROUTE = "auth_graph_route"

const val MAIN_GRAPH_ROUTE = "main_graph_route"

const val TASK_GRAPH_ROUTE = "task_graph_route"

const val INTEGRATIONS_ROUTE = "integrations_graph_route"

const val SLACK_SETTINGS_ROUTE = "slack_setting_graph_route"

const val SIGNUP_GRAPH_ROUTE = "signup_graph_route"

const val ONBOARDING_GRAPH = "onboarding_graph_route"
