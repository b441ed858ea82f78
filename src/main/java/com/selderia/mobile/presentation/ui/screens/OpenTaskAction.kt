/*
 * Callback that asks the tasks list view model to set this task's status to Open, identifying the
 * task by its taskId.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import kotlin.jvm.internal.Lambda
import models.Task
import models.TaskStatus

internal class OpenTaskAction(
    private val tasksListViewModel: TasksListViewModel,
    private val task: Task,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        tasksListViewModel.setTaskStatus(task.taskId, TaskStatus.Open)
    }
}
