package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.Composable
import app.interaction.InteractionBodyItem
import com.selderia.mobile.presentation.ui.composables.task.DoneTaskCard
import com.selderia.mobile.presentation.ui.composables.task.OpenedTaskCard
import models.TaskStatus

/**
 * Task shown in a conversation: an open task offers to mark it done, a done task offers to reopen
 * it; a tap opens the task. The assignee is the body item's first and last name.
 */
@Composable
fun TaskInteractionContent(
    task: InteractionBodyItem,
    openTask: (Int) -> Unit,
    changeTaskStatus: (Int, TaskStatus) -> Unit,
) {
    val taskId = task.taskId ?: return
    val assignedTo = "${task.firstName} ${task.lastName}".trim()
    if (task.status == TaskStatus.Done) {
        DoneTaskCard(
            title = task.title,
            assignedTo = assignedTo,
            commentsNumber = "",
            onClick = { openTask(taskId) },
            onDoneClicked = { changeTaskStatus(taskId, TaskStatus.Open) },
        )
    } else {
        OpenedTaskCard(
            title = task.title,
            assignedTo = assignedTo,
            commentsNumber = "",
            onClick = { openTask(taskId) },
            onOpenClicked = { changeTaskStatus(taskId, TaskStatus.Done) },
        )
    }
}
