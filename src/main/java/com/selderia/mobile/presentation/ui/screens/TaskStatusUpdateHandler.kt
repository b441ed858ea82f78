/*
 * Starts a status change for one task in the conversation view model's coroutine scope and returns
 * without waiting. The callback hands the task id, the new status and the view model to
 * changeTaskStatusCoroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.changeTaskStatusCoroutine
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.launch
import models.TaskStatus

/**
 * A function to handle updating a Task status.
 *
 * @param taskStatus The new Task status.
 */
internal class TaskStatusUpdateHandler(
    private val conversationViewModel: ConversationViewModel,
) : (Int, TaskStatus) -> Unit {
    override fun invoke(
        id: Int,
        taskStatus: TaskStatus,
    ) {
        // Because it runs in viewModelScope, the change is not tied to the calling composable and
        // is cancelled when the view model is cleared.
        conversationViewModel.viewModelScope.launch {
            changeTaskStatusCoroutine(
                viewModel = conversationViewModel,
                taskId = id,
                taskStatus = taskStatus,
            )
        }
    }
}
