/*
 * Adapts the group screen to destination content: the back stack entry is taken but never read, so
 * only the controller reaches the screen.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.GroupScreen

/**
 * Group route — renders [GroupScreen].
 */
class GroupRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        GroupScreen(
            navController = navController,
        )
    }
}
