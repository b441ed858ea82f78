/*
 * Click action that navigates to a task's detail screen, building the path from the task details
 * route, a slash, and the task's id.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import models.Task

internal class NavigateToTaskAction(
    private val navHostController: NavHostController,
    private val task: Task
) : Function0<Unit> {
    // Function0
    override fun invoke() {
        this.navHostController.navigate(
            NavigationRoutes.TaskDetailsRoute.route + "/" + this.task.getTaskId()
        )
    }
}
