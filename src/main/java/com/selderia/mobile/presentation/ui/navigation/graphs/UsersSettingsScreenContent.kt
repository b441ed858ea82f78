/*
 * Renders UsersSettingsScreen with the controller alone. The entry parameter only satisfies the
 * composable-lambda signature used when a graph registers this destination.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.users.UsersSettingsScreen

internal class UsersSettingsScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        UsersSettingsScreen(navController)
    }
}
