/*
 * Hands the stored task id and status to the view model's status-update logging use case.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import models.TaskStatus

class LogUserEditTaskStatusCoroutine(
    private val viewModel: EditTaskViewModel,
    private val taskId: Int,
    private val taskStatus: TaskStatus
) {
    suspend operator fun invoke() {
        viewModel.logTaskStatusUpdateUseCase.logUpdate(taskId, taskStatus)
    }
}
