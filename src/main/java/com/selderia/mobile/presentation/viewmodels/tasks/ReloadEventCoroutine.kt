package com.selderia.mobile.presentation.viewmodels.tasks

import kotlinx.coroutines.delay

/**
 * Emits a refresh after a fixed 200 ms delay.
 */
internal suspend fun reloadEventCoroutine(model: TasksListViewModel) {

    // Short pause before emitting the refresh event
    delay(200)

    model._eventFlow.emit(TasksListEvent.RefreshEvent)
}
