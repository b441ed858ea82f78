/*
 * A no-argument action bound to one task that navigates to that task's details screen when
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import models.Task

class OpenTaskDetailAction(
    private val navHostController: NavHostController,
    private val task: Task
) : () -> Unit {
    override fun invoke() {
        // The route is the task-details base route plus a path segment, so a task with id 42
        // navigates to "<base>/42".
        navHostController.navigate("${NavigationRoutes.TaskDetailsRoute.route}/${task.taskId}")
    }
}
