/*
 * Emits the close event on the edit view model's event channel.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun EditTaskViewModel.editTaskNavigationCoroutine() {
    eventChannel.emit(TaskEvent2.CloseEvent)
}
