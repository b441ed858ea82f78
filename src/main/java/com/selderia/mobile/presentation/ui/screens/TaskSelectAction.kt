/*
 * Switches the tasks list to the tab at the fixed index, then calls loadInitialTasks, so the tab
 * is selected before the reload starts.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

class TaskSelectAction(
    private val tasksListViewModel: TasksListViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        tasksListViewModel.selectTab(index)
        tasksListViewModel.loadInitialTasks()
    }
}
