/*
 * Emits an error event with no error body, asking for the required fields.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun CreateTaskViewModel.createTaskValidationCoroutine() {
    emitErrorEvent(
        errorResponse = null,
        message = "Please fill required fields"
    )
}
