/*
 * Turns the Slack connection screen into a function of a back stack entry, so it can serve as a
 * destination's content lambda with the controller given at construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.integrations.ConnectSlackIntegrationScreen

class ConnectSlackIntegrationContent(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Only the stored controller reaches the screen; the entry and its arguments are not
        // forwarded.
        ConnectSlackIntegrationScreen(navHostController = navController)
    }
}
