/*
 * Builds the body of the nested slack_setting_graph_route graph, whose start is SlackRoute. Both
 * wrappers take their SlackSettingsViewModel from that parent graph's entry, so the two Slack
 * screens share one model instance.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class SettingsNavGraph(
    private val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable(NavigationRoutes.SlackRoute.route()) { SlackSettingsScreenContent(navController)(it) }
        graphBuilder.composable(NavigationRoutes.SlackSettingsRoute.route()) { SlackSettingsRouteContent(navController)(it) }
    }
}
