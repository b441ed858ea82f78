package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.PostTaskLogsLambda

internal suspend fun CreateTaskNotifyCoroutine(vm: CreateTaskViewModel, taskId: Int) {
    // A failed user lookup only drops the author suffix, so the log entry is still posted.
    val userName = try {
        val userInfo = vm.userRepository.getUserInfo()
        " by ${userInfo?.displayName}"
    } catch(e: Exception) {
        ""
    }

    BaseRepository.safeApiCall(PostTaskLogsLambda(vm.taskRepository, taskId, "Task created$userName"))
}
