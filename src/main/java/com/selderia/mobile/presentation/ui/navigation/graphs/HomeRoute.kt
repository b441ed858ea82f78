/*
 * Adapts the dialer screen to destination content: the back stack entry is taken but never read,
 * so only the controller reaches the screen.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.home.DialerScreen

/**
 * Home route — renders [DialerScreen].
 */
class HomeRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        DialerScreen(
            navHostController = navController,
        )
    }
}
