/*
 * Acts as the start destination of the Slack settings graph, drawing the screen imported as
 * SlackScreen. Its SlackSettingsViewModel is owned by the graph's entry, so state held in the
 * model is visible to the channel-selection screen too.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.slack.SlackSettingsScreen as SlackScreen
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel
import androidx.hilt.navigation.compose.hiltViewModel

internal class SlackSettingsScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val navBackStackEntry =
            remember {
                navController.getBackStackEntry(
                    "slack_setting_graph_route",
                )
            }
        // With an explicit owner, hiltViewModel returns that entry's existing model if one was
        // already created, instead of building a new one.
        val viewModel: SlackSettingsViewModel = hiltViewModel(navBackStackEntry)
        SlackScreen(navController, viewModel)
    }
}
