/*
 * Adapts the users settings screen into destination content. MainGraph builds one with its
 * controller and calls it with the entry for the users settings route.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.users.UsersSettingsScreen

class UsersSettingsContent(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Only the controller is forwarded; the back stack entry is not used.
        UsersSettingsScreen(navHostController = navController)
    }
}
