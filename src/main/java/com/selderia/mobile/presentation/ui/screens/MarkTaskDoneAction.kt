/*
 * A click handler object that asks the tasks list view model to set the held task's status to
 * Done, by task id.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import models.Task
import models.TaskStatus

/** Marks the task done. */
class MarkTaskDoneAction(private val tasksListViewModel: TasksListViewModel, private val task: Task) :
    () -> Unit {
    override fun invoke() {
        tasksListViewModel.setTaskStatus(task.taskId, TaskStatus.Done)
    }
}
