/*
 * Maps each task to its taskId, typed as Any so it fits (Task) -> Any parameters.
 */
package com.selderia.mobile.presentation.ui.screens

import models.Task

internal object TaskIdSelector : Function1<Task, Any> {
    override fun invoke(task: Task): Any = task.taskId
}
