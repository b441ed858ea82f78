/*
 * Deletes a comment on the server, then updates the shown comments; a failure goes to
 * deleteCommentErrorCoroutine.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import android.util.Log
import com.selderia.mobile.data.network.Result

/**
 * Deletes a task comment (DELETE of the comment); the comment leaves the shown list only after the
 * server reports success, a failure shows the server's error message.
 */
suspend fun TaskDetailsViewModel.deleteComment(taskId: Int, commentId: Int) {
    when (val result = TaskDetailsViewModel.taskRepository(this).deleteComment(taskId, commentId)) {
        is Result.Success -> {
            val comments = TaskDetailsViewModel.commentsState(this)
            // Only the first comment with that id is removed, and an absent id (-1) leaves the
            // list as it is. A new list is assigned rather than changing the old one in place, so
            // the state sees a new value.
            val index = comments.value.indexOfFirst { it.commentId == commentId }
            if (index != -1) {
                val mutableCommentsList = comments.value.toMutableList()
                mutableCommentsList.removeAt(index)
                comments.value = mutableCommentsList
            }
            Log.d("myLog", "TaskDetailsViewModel deleteComment ${comments.value}")
        }
        is Result.Failure -> deleteCommentErrorCoroutine(this, result)
    }
}
