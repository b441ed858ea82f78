/*
 * Calls performTaskAction on the held TaskDetailsViewModel with taskId exactly as captured, null
 * included.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import kotlin.jvm.internal.Lambda

class TaskDetailsIdAction(private val taskViewModel: TaskDetailsViewModel, private val taskId: Int?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        taskViewModel.performTaskAction(taskId)
    }
}
