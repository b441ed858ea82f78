/*
 * Emits an error event with the failure's error body and a fixed retry message when task creation
 * fails.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result

internal suspend fun CreateTaskViewModel.createTaskErrorCoroutine(it: Result.Failure) {
    emitErrorEvent(
        errorResponse = it.errorBody,
        message = "Error, Please try again"
    )
}
