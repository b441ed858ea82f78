/*
 * Renders the import contacts settings screen, imported here under an alias, as destination
 * content; the back stack entry parameter is accepted but never read, so only the controller is
 * passed.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.ImportContactsSettingsScreen as ImportContactSettingsScreen

class SettingsRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ImportContactSettingsScreen(
            navHostController = navController,
        )
    }

}
