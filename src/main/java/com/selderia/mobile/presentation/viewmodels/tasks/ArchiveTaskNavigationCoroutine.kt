/*
 * Emits the close event on the view model's event channel after a successful archive.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun EditTaskViewModel.archiveTaskNavigationCoroutine() {
    eventChannel.emit(TaskEvent2.CloseEvent)
}
