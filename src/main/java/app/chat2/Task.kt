package app.chat2

import models.TaskStatus

/**
 * A task with its title, id and status.
 */
data class Task(val title: String, val taskId: Int, val status: TaskStatus)
