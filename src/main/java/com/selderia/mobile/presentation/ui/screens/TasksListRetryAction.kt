/*
 * Retry handler that asks the tasks list view model to reload its initial tasks.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

internal class TasksListRetryAction(private val tasksListViewModel: TasksListViewModel) : () -> Unit {
    override fun invoke() {
        tasksListViewModel.loadInitialTasks()
    }
}
