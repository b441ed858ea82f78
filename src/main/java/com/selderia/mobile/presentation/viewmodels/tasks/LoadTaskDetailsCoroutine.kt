package com.selderia.mobile.presentation.viewmodels.tasks

import A.p0_2
import app.activity.TaskDetails
import kotlinx.coroutines.launch

class LoadTaskDetailsCoroutine(
    private val viewModel: EditTaskViewModel,
    private val taskId: Int?
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = true
        // taskId must be non-null here or this throws before any request.
        viewModel.taskRepository.getTaskDetails(taskId!!).handle({ res ->
            val data = res.value as TaskDetails?
            if (data != null) {
                viewModel.title.value = data.title
                viewModel.mentionManager.setContents(data.description)
                viewModel.assigned.value = data.assigned
                viewModel.attachments.value = data.attachments
                viewModel.applyTaskDetails(data)
                // Runs after applyTaskDetails so sorting sees the loaded data.
                viewModel.setSortMode(viewModel.searchQuery.value.a_5.u)
                viewModel.isLoading.value = false
            }
        }, { _ -> p0_2.v(viewModel).launch { viewModel.eventChannel.a(EditTaskEvent.ReloadEvent) } })
    }
}
