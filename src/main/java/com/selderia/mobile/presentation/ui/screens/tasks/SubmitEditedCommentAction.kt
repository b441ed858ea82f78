/*
 * Submits an edited task comment. It launches EditCommentCoroutine in the view model's scope with
 * no completion callback, but only when both the task id and the id of the comment being edited
 * are set.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.tasks.EditCommentCoroutine
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import kotlinx.coroutines.launch

class SubmitEditedCommentAction(
    private val taskViewModel: TaskDetailsViewModel,
    private val taskId: Int?,
    private val editedCommentId: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        val viewmodel = taskViewModel
        val task = taskId
        // The comment id is read once here, so the launched work uses the value held at the moment
        // of the call.
        val editedComments = editedCommentId.value
        if (task != null && editedComments != null) {
            viewmodel.viewModelScope.launch(
                block = EditCommentCoroutine(
                    taskViewModel = viewmodel,
                    taskId = task,
                    commentId = editedComments,
                    completion = null,
                )
            )
        }
        // Mentions are hidden whether or not anything was launched, without waiting for the
        // coroutine to finish.
        taskViewModel.setShowMentions(false)
    }
}
