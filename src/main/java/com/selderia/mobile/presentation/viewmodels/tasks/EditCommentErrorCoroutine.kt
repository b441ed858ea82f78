/*
 * Sends the error body of a failed comment edit to the task details error-event emitter.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import com.selderia.mobile.data.network.Result

internal suspend fun editCommentErrorCoroutine(
    model: TaskDetailsViewModel,
    resource: Result.Failure
) {
    TaskDetailsViewModel.emitErrorEvent(model, resource.errorBody)
}
