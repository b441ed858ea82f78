/*
 * Records a task's status change through the injected status updater; no view model state changes
 * here.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import models.TaskStatus

internal suspend fun setTaskStatusCoroutine(
    model: TasksListViewModel,
    taskId: Int,
    status: TaskStatus,
) {
    model.logTaskStatusUpdateUseCase.logUpdate(taskId, status);
}
