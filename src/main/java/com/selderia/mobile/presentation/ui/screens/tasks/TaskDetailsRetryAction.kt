/*
 * Retry callback: each invocation asks the held view model to fetch task details again for the
 * stored, possibly null, taskId.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

internal class TaskDetailsRetryAction(
    private val taskViewModel: TaskDetailsViewModel,
    private val taskId: Int?
) : () -> Unit {
    override fun invoke() {
        taskViewModel.getTaskDetails(taskId)
    }
}
