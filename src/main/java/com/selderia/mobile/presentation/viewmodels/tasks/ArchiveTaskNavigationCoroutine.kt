package com.selderia.mobile.presentation.viewmodels.tasks

internal suspend fun EditTaskViewModel.archiveTaskNavigationCoroutine() {
    // Suspends until the channel accepts the event.
    eventChannel.send(TaskEvent2.CloseEvent)
}
