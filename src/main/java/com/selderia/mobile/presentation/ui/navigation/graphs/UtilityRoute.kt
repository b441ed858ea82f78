/*
 * Renders the full image viewer as destination content; the back stack entry is never read, so no
 * route argument reaches the screen through this class.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.utilitysreens.ViewFullImageScreen

/**
 * Route that renders [ViewFullImageScreen].
 */
class UtilityRoute(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        ViewFullImageScreen(
            navHostController = navController,
        )
    }
}
