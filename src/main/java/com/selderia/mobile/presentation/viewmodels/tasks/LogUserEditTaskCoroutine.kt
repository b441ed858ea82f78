/*
 * Posts an update log for the task that names the current user; if fetching the user throws, the
 * log leaves out the name.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

class LogUserEditTaskCoroutine(private val viewModel: EditTaskViewModel, private val taskId: Int) {
    suspend operator fun invoke() {
        viewModel.taskRepository.postTaskLogs(
            "This task was updated" + (
                try { " by ${viewModel.IUserRepository.getCurrentUser()?.displayName}" } catch (e: Exception) { "" }
            ),
            taskId
        )
    }
}
