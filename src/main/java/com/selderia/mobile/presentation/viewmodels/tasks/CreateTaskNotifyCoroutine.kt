/*
 * Posts a "Task created" log for the given task id, adding " by" and the current user's display
 * name; if the user lookup throws, the name part is left out.
 */
package com.selderia.mobile.presentation.viewmodels.tasks


internal suspend fun CreateTaskNotifyCoroutine(vm: CreateTaskViewModel, taskId: Int) {
    val userName = try {
        val userInfo = vm.IUserRepository.getCurrentUser()
        " by ${userInfo?.displayName}"
    } catch(e: Exception) {
        ""
    }

    vm.taskRepository.postTaskLogs("Task created$userName", taskId)
}
