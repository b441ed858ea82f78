/*
 * Draws the about settings screen for a navigation destination. The back-stack entry is ignored,
 * so the screen receives no route arguments from here, only the navigation controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.AboutSettingsScreen
import kotlin.jvm.internal.Lambda

class SettingsDetailRoute(private val navController: NavHostController) :
    Lambda<Unit>(3),
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        it: NavBackStackEntry,
        p1: Composer,
        p2: Int,
    ) {
        AboutSettingsScreen(navController = navController)
    }
}
