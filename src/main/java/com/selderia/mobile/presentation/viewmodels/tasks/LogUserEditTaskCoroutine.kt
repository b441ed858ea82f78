package com.selderia.mobile.presentation.viewmodels.tasks

import I.T_2
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.PostTaskLogsLambda

class LogUserEditTaskCoroutine(private val viewModel: EditTaskViewModel, private val taskId: Int) {
    suspend operator fun invoke() {
        BaseRepository.safeApiCall(
            PostTaskLogsLambda(
                viewModel.taskRepository,
                taskId,
                T_2.d(
                    "This task was updated",
                    try { " by ${viewModel.serviceRepository.getCurrentUser()?.displayName}" } catch (e: Exception) { "" }
                )
            )
        )
    }
}
