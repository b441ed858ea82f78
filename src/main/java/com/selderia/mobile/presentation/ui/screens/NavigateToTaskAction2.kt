/*
 * Callback that captures a searched task when it is built and navigates with that task's id.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import app.search.model.SearchedTaskDto

// Opens the task detail route for the task's id.
class NavigateToTaskAction2(
    private val navHostController: NavHostController,
    private val task: SearchedTaskDto,
) : () -> Unit {
    override fun invoke() {
        // The id is appended as a path segment after a slash, so an id of 42 yields
        // TaskDetailsRoute.route followed by "/42".
        navHostController.navigate(NavigationRoutes.TaskDetailsRoute.route + "/${task.getTaskId()}")
    }
}
