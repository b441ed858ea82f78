/*
 * Click callback bound to a single task. Calling it asks TasksListViewModel to set that task's
 * status to Open, using its taskId.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import models.Task
import models.TaskStatus

class TaskOpenAction(private val tasksListViewModel: TasksListViewModel, private val task: Task) :
    () -> Unit {
    override fun invoke() {
        tasksListViewModel.setTaskStatus(task.taskId, TaskStatus.Open)
    }

}
