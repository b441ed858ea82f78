/*
 * Marks the task archived through the repository and clears the loading flag on either outcome. On
 * success it launches the close event and a status-change log as separate coroutines; on failure
 * it launches the error display.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import models.TaskStatus

internal suspend fun EditTaskViewModel.archiveTaskCoroutine(taskId: Int) {
    taskRepository.setTaskStatus(
        taskId, TaskStatus.Archived
    ).handle(
        onSuccess = {
            isLoading.value = false

            viewModelScope.launch {
                archiveTaskNavigationCoroutine()
            }

            viewModelScope.launch {
                LogUserEditTaskStatusCoroutine(this@archiveTaskCoroutine, taskId, TaskStatus.Archived)()
            }
        },

        onFailure = {
            isLoading.value = false

            viewModelScope.launch {
                archiveTaskErrorCoroutine(it)
            }
        }
    )
}
