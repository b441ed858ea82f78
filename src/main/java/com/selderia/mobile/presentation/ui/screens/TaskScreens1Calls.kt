package com.selderia.mobile.presentation.ui.screens

/** Number of the task (the task details route's argument). */
internal fun models.Task.getTaskId(): Int = taskId

