/*
 * Emits ClearEvent on the task details view model's event channel.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun sendCommentEventCoroutine(
    model: TaskDetailsViewModel
) {
    TaskDetailsViewModel.eventChannel(model).emit(TaskUiEvent.ClearEvent)
}
