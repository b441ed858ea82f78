/*
 * Contract for recording that a task moved to a new status.
 */
package com.selderia.mobile.domain.usecases.tasks.interfaces

import models.TaskStatus

interface TaskStatusUpdater {
    suspend fun logUpdate(taskId: Int, newStatus: TaskStatus)
}
