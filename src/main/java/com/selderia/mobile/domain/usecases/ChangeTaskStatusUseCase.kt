/*
 * Sets a task's status in the repository and logs the change only when that succeeds; the caller
 * always gets the repository's own result back.
 */
package com.selderia.mobile.domain.usecases

import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import models.Task
import models.TaskStatus

class ChangeTaskStatusUseCase(
    private val taskRepository: TaskRepository,
    private val logTaskStatusUpdateUseCase: TaskStatusUpdater
) {

    suspend operator fun invoke(
        taskId: Int,
        status: TaskStatus
    ): Result<Task> {
        val result = taskRepository.setTaskStatus(taskId, status)
        // Any non-success result returns before logging, so no change is recorded for a status
        // that was not stored.
        if (result !is Result.Success) {
            return result
        }
        logTaskStatusUpdateUseCase.logUpdate(taskId, status)
        return result
    }

}
