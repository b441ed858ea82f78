/*
 * Forwards a task id and a new status to the view model's change-status use case.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import models.TaskStatus

suspend fun changeTaskStatusCoroutine(
    viewModel: ConversationViewModel,
    taskId: Int,
    taskStatus: TaskStatus,
) {
  viewModel.changeTaskStatusUseCase(taskId, taskStatus)
}
