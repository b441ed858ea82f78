/*
 * Draws the settings screen as a navigation destination's content. The back-stack entry is not
 * read, so no route arguments or scoped view model reach the screen from here, only the
 * controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.SettingsScreen
import kotlin.jvm.internal.Lambda

class SettingsPanelRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        SettingsScreen(
            navController = navController,
        )
    }
}
