/*
 * Emits TaskEvent.Empty on the given view model's event channel.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun CreateTaskCompletionCoroutine(viewModel: CreateTaskViewModel) {
    viewModel.eventChannel.emit(TaskEvent.Empty)
}
