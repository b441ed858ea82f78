package app.chat2

import models.TaskStatus

/**
 * A task with its title, id and status.
 */
data class Task(val title: String, val taskId: Int, val status: TaskStatus) {
    companion object {
        /** A task given by its id. */
        operator fun invoke(title: String, id: Int, status: TaskStatus) = Task(title = title, taskId = id, status = status)
    }
}
