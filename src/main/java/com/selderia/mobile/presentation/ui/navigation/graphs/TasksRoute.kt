/*
 * Takes a back stack entry, as destination content does, but renders the tasks screen with the
 * controller alone, so no route argument reaches it.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.tasks.TasksScreen

/**
 * Tasks route — renders [TasksScreen].
 */
class TasksRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        TasksScreen(navController = navController)
    }
}
