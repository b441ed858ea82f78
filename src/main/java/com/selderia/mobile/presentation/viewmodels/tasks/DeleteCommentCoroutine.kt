/*
 * Deletes a task comment through the repository and mirrors the outcome in TaskDetailsViewModel
 * state. On success the matching comment is dropped from comments.value; on failure error fields
 * are filled from a coroutine launched in viewModelScope.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun TaskDetailsViewModel.deleteComment(taskId: Int, commentId: Int) {
    val result = taskRepository.deleteComment(taskId, commentId)
    result.handle(
        onSuccess = { _ ->
            val index = comments.value.indexOfFirst { it.commentId == commentId }
            val mutableCommentsList = comments.value.toMutableList()
            if (index != -1) {
                // Only the first comment with this id is removed; if none matches (index -1), the
                // list is left unchanged.
                mutableCommentsList.removeAt(index)
                // A new list is assigned to comments.value rather than editing the old one in
                // place.
                comments.value = mutableCommentsList
            }

            Log.d("myLog", "TaskDetailsViewModel deleteComment ${comments.value}")

        },
        onError = { error ->
            viewModelScope.launch {
                // A missing-body error gets a fixed message and returns before the logging and
                // logout steps.
                if (error is AppError.MissingBodyException) {
                    errorMessage = "Failed to delete comment: the data received was invalid."
                    deleteErrorMessage = errorMessage
                    deleteErrorType = AppError.MissingBodyException
                    deleteErrorTypeString = "AppError.MissingBodyException"

                    return@launch
                } else {
                    errorMessage = error.errorDescription
                    deleteErrorMessage = errorMessage
                    deleteErrorType = error.type
                    deleteErrorTypeString = error::class.java.name

                    Log.e("myLog", "TaskDetailsViewModel deleteComment error: $errorType - $errorMessage")
                    if (errorTypeString == AppError.AuthenticationException::class.java.name
                        || errorTypeString == AppError.AuthorizationException::class.java.name
                    ) {

                        // An authentication or authorization error ends the session: the logged-in
                        // flag is cleared, preferences are wiped, and hasReturnedAsUnauthorized is
                        // set.
                        authRepository.setLoggedIn(false)
                        authRepository.clearAllPreferences()
                        hasReturnedAsUnauthorized = true
                    }
                }
            }
        },
    )
}
