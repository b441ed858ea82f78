/*
 * Callback that opens the task details screen. The route is the base route, a slash, then the task
 * id, so id 42 gives base route + "/42".
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import models.Task
import kotlin.jvm.internal.Lambda

internal class NavigateToTaskAction4(
    private val navHostController: NavHostController,
    private val task: Task,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.TaskDetailsRoute.route + "/" + task.taskId)
    }
}
