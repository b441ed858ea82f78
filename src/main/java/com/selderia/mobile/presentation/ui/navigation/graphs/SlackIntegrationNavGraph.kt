/*
 * Registers the integration destinations and the nested Slack settings graph on a NavGraphBuilder.
 * Most routes take a required Boolean is_integration_linked path segment added through withArgs.
 * IntegrationRoute instead uses an integration_linked query parameter, and HubspotRoute takes no
 * argument. IntegrationsRoute is registered both with and without the segment, so either form
 * opens the same hub wrapper.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class SlackIntegrationNavGraph(
    private val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // A query argument with a default can be omitted. Navigating to the bare IntegrationRoute
        // gives integration_linked = false, while appending ?integration_linked=true gives true.
        graphBuilder.composable(
            route =
                NavigationRoutes.IntegrationRoute.route() + "?integration_linked={integration_linked}",
            arguments =
                listOf(
                    element =
                        navArgument("integration_linked") {
                            type = NavType.BoolType
                            defaultValue = false
                        },
                ),
        ) { IntegrationScreenContent(navController)(it) }
        // The integrations list opens every connect screen as "<route>/<linked>", Calendly's too.
        graphBuilder.composable(
            route = NavigationRoutes.CalendlyRoute.withArgs("{is_integration_linked}"),
            arguments = listOf(navArgument("is_integration_linked") { type = NavType.BoolType }),
        ) { IntegrationScreenContent(navController)(it) }
        // The placeholder text passed to withArgs must equal the navArgument name, or the value
        // never binds to the argument.
        graphBuilder.composable(
            route =
                NavigationRoutes.IntegrationsRoute.withArgs(
                    "{is_integration_linked}",
                ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked") {
                            // Without a default this segment is required; the bare-route
                            // registration below handles navigation that supplies no flag.
                            type = NavType.BoolType
                        },
                ),
        ) { IntegrationsHubContent(navController)(it) }
        // The drawer and the integrations graph's start open the bare route: the same catalogue.
        graphBuilder.composable(route = NavigationRoutes.IntegrationsRoute.route) { IntegrationsHubContent(navController)(it) }
        // The list screen is registered only in the segment form here, so callers must always
        // supply the linked flag.
        graphBuilder.composable(
            route =
                NavigationRoutes.IntegrationsListRoute.withArgs(
                    "{is_integration_linked}",
                ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked") {
                            type = NavType.BoolType
                        },
                ),
        ) { IntegrationsListScreenContent(navController)(it) }
        // Zapier follows the same one-segment pattern. It uses its own wrapper rather than the
        // IntegrationScreenContent shared by IntegrationRoute and Calendly.
        graphBuilder.composable(
            route =
                NavigationRoutes.ZapierRoute.withArgs(
                    "{is_integration_linked}",
                ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked") {
                            type = NavType.BoolType
                        },
                ),
        ) { ZapierScreenContent(navController)(it) }
        // Entering slack_setting_graph_route starts at SlackRoute. The graph's entry stays on the
        // stack while any of its screens does, which lets both Slack wrappers share a view model
        // scoped to it.
        graphBuilder.navigation(
            startDestination =
                NavigationRoutes.SlackRoute.route(),
            route = "slack_setting_graph_route",
            builder = SettingsNavGraph(
                navController = navController,
            ),
        )
        // Same Boolean segment, declared through the shared BoolNavArgumentInit instead of an
        // inline lambda.
        graphBuilder.composable(
            route =
                NavigationRoutes.IntegrationsOverviewRoute.withArgs(
                    "{is_integration_linked}",
                ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked", BoolNavArgumentInit),
                ),
        ) { IntegrationsOverviewScreenContent(navController)(it) }
        // Takes no arguments, so it must be navigated to exactly as route() returns it.
        graphBuilder.composable(
            route = NavigationRoutes.HubspotRoute.route(),
        ) {
            HubspotScreenContent(
                navController = navController,
            )(it)
        }
        graphBuilder.composable(
            route = NavigationRoutes.IntegrationsDetailRoute.withArgs(
                "{is_integration_linked}",
            ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked") { type = NavType.BoolType },
                ),
        ) {
            IntegrationsDetailScreenContent(
                navController = navController,
            )(it)
        }
        // The setup destination uses the same required Boolean segment as the others.
        graphBuilder.composable(
            route =
                NavigationRoutes.IntegrationSetupRoute.withArgs(
                    "{is_integration_linked}",
                ),
            arguments =
                listOf(
                    element =
                        navArgument("is_integration_linked") {
                            type = NavType.BoolType
                        },
                ),
        ) { IntegrationSetupScreenContent(navController)(it) }
    }
}
