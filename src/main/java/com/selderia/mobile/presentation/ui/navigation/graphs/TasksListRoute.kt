/*
 * Renders the add task screen as destination content, handing over only the controller; the back
 * stack entry parameter is accepted but never read.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.tasks.AddTaskScreen

class TasksListRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        AddTaskScreen(
            navHostController = navController
        )
    }

}
