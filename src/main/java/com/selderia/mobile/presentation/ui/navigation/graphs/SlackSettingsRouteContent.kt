/*
 * Shows SelectSlackChannelScreen, imported as SlackSettingsScreen, with a SlackSettingsViewModel
 * owned by the slack_setting_graph_route entry. It therefore shares the model that
 * SlackSettingsScreenContent uses at the graph's start.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.slack.SelectSlackChannelScreen as SlackSettingsScreen
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import androidx.hilt.navigation.compose.hiltViewModel

class SlackSettingsRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val navBackStackEntry =
            remember {
                // This throws if that graph is not on the back stack; remember keeps the lookup to
                // the first composition.
                navController.getBackStackEntry(
                    "slack_setting_graph_route",
                )
            }
        val viewModel: SlackSettingsViewModel = hiltViewModel(navBackStackEntry)
        SlackSettingsScreen(navController, viewModel)
    }
}
