/*
 * Draws the same SettingsScreen as SettingsScreenContent, here imported as SettingsSectionScreen.
 * Any route registering either wrapper therefore shows an identical screen.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.SettingsScreen as SettingsSectionScreen

class SettingsSectionContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        SettingsSectionScreen(navController)
    }
}
