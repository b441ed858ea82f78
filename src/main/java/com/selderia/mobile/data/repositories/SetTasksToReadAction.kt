/*
 * Marks tasks as read with a single task API call, invoked like a function.
 */
package com.selderia.mobile.data.repositories

class SetTasksToReadAction(
    private val taskRepository: TaskRepository
) {
    suspend operator fun invoke() = taskRepository.taskApi.setTasksRead()
}
