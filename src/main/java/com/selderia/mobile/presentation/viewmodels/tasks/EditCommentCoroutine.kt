/*
 * Saves an edited comment. It takes the mention-tagged text, clears the input and calls the
 * repository update. On success it refreshes the comments only when the returned comment is
 * already listed. A failure goes to editCommentErrorCoroutine in a new coroutine.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun editCommentCoroutine(
    model: TaskDetailsViewModel,
    taskId: Int,
    commentId: Int
) {
    val text = model.commentMentionSystem().toApiTaggedText()
    // The input is cleared before the request, so it is empty even if the update fails.
    model.commentMentionSystem().clear()
    TaskDetailsViewModel.taskRepository(model)
        .updateTaskComment(taskId, commentId, text)
        .handle(
            doOnSuccess = { resource ->
                resource.value?.let { response ->
                    val comments = TaskDetailsViewModel.commentsState(model)
                    val index =
                        comments.value.indexOfFirst { it.commentId == response.commentId }
                    // An index of -1 means the returned comment is not in the current list, so
                    // nothing is refreshed.
                    if (index != -1) {
                        val updatedList = comments.value
                        model.refreshComments(taskId)
                        comments.value = updatedList
                    }
                }
            },
            doOnFailure = { resource ->
                model.viewModelScope.launch {
                    editCommentErrorCoroutine(model, resource)
                }
            }
        )
}
