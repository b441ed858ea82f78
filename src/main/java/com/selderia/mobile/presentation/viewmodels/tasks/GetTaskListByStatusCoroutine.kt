/*
 * Loads the tasks for the selected status and filter and publishes them as UI state. After a
 * success it emits a refresh event on a separate coroutine.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.UiState
import kotlinx.coroutines.launch
import models.TaskStatus

internal suspend fun getTaskListByStatusCoroutine(
    model: TasksListViewModel,
    isRefreshing: Boolean,
) {
    // Idle is shown unless this is a refresh over an already loaded list; in that case the old
    // list stays visible until the new result arrives.
    if (model._uiState.value !is UiState.Success<*> || !isRefreshing) {
        model._uiState.value = UiState.Idle;
    }

    val s = model._taskListStatusState.value.status

    val filter = model._filterState.value.filter

    val result = model.taskRepository.getAllTasks(s, filter)

    result.handle(
        onSuccess = { response ->
            model._uiState.value = UiState.Success(response.value)

            model.viewModelScope.launch(context = Dispatchers.Default) {
                // This runs in its own coroutine, so the caller does not wait out the pause in
                // reloadEventCoroutine.
                reloadEventCoroutine(model)
            }
        },
        onFailure = { response ->
            model._uiState.value = UiState.Failure(response.isNetworkError, response.errorBody.toString());
        })
}
