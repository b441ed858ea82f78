/*
 * Returns a callback that sets the tasks list view model's filter to TaskFilter.MINE each time it
 * runs.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.tasks.TaskFilter
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

fun ShowMyTasksAction(tasksListViewModel: TasksListViewModel): () -> Unit {
    return {
        tasksListViewModel.setTaskFilter(TaskFilter.MINE)
    }
}
