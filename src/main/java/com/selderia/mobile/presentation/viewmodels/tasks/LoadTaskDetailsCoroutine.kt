/*
 * Loads one task's details: it marks the view model as loading, applies the details on success and
 * emits a reload event on failure.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import app.activity.TaskDetails
import kotlinx.coroutines.launch

class LoadTaskDetailsCoroutine(
    private val viewModel: EditTaskViewModel,
    private val taskId: Int?
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // taskId must not be null, since !! throws; isLoading is reset only once non-null details
        // are applied.
        viewModel.taskRepository.getTaskDetails(taskId!!).handle({ res ->
            val data = res.value as TaskDetails?
            if (data != null) {
                // The loaded task becomes the original the edits are compared against.
                viewModel.applyTaskDetails(data)
                viewModel.isLoading.value = false
            }
        }, { _ -> viewModel.viewModelScope.launch { viewModel.eventChannel.emit(TaskEvent2.ReloadEvent) } })
    }
}
