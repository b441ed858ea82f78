/*
 * Renders a retry icon button for task details whose click handler is a TaskDetailsRetryAction
 * built from the held view model and the nullable task id.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskDetailsContent(
    private val taskViewModel: TaskDetailsViewModel,
    private val taskId: Int?,
) {
    @Composable
    operator fun invoke() {
        // A new action object is built on every composition of this method.
        IconButton(onClick = TaskDetailsRetryAction(taskViewModel, taskId), content = TaskComposables.actionIconButton)
    }
}
