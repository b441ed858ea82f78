/*
 * Builds a one-line log entry for a task's status change and posts it through the task repository,
 * with the call wrapped in BaseRepository.safeApiCall. The current user's display name is added
 * when it can be fetched. Archived is written as "Archive", and every other status uses
 * getValue().
 */
package com.selderia.mobile.domain.usecases.tasks.interfaces
import com.selderia.mobile.data.repositories.displayName
import com.selderia.mobile.data.repositories.getValue

import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.PostTaskLogsLambda
import com.selderia.mobile.data.repositories.TaskRepository
import models.TaskStatus
import repositories.ServiceRepository

class LogTaskStatusUpdateUseCase(
    private val taskRepository: TaskRepository,
    private val IUserRepository: ServiceRepository
) : TaskStatusUpdater {
    override suspend fun logUpdate(taskId: Int, newStatus: TaskStatus) {
        val statusStr = if (newStatus == TaskStatus.Archived) {
            "Archive"
        } else {
            newStatus.getValue()
        }
        // If getCurrentUser throws, the suffix is an empty string, so the log still posts as "Task
        // status updated to Archive".
        val userQuery = try {
            val user = IUserRepository.getCurrentUser()
            ", by ${user?.displayName}"
        } catch (_: Exception) { "" }
        val logBody = "Task status updated to $statusStr$userQuery"

        // The result of the post is not returned, so callers of logUpdate never learn whether it
        // succeeded.
        BaseRepository.safeApiCall(
            PostTaskLogsLambda(
                taskRepository = taskRepository,
                taskId = taskId,
                body = logBody
            )
        )
    }
}
