/*
 * Builds a callback that opens the details screen of one searched task by appending that task's id
 * to the task details route.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import app.search.model.SearchedTaskDto

/**
 * A function to navigate to a Task details.
 */
internal class NavigateToTaskAction3(
    private val navHostController: NavHostController,
    private val task: SearchedTaskDto,
) : () -> Unit {
    override fun invoke() {
        // For example, with a task id of 42 the route is the TaskDetailsRoute value followed by
        // "/42".
        navHostController.navigate(
            route = "${NavigationRoutes.TaskDetailsRoute.route}/${task.getTaskId()}",
        )
    }
}
