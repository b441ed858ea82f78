package com.selderia.mobile.presentation.viewmodels.tasks

import U9.V_2
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.launch
import models.TaskStatus

internal suspend fun getTaskListByStatusCoroutine(
    model: TasksListViewModel,
    isRefreshing: Boolean,
) {
    // Keeps showing the current list during a pull-to-refresh; any other load, or a non-success
    // state, resets to Idle first.
    if (model.uiStateOf.value !is UiResult.Success<*> || !isRefreshing) {
        model.uiStateOf.value = UiResult.Idle;
    }

    // Both casts throw if the state holds another type.
    val s = (model.taskListStatusStateOf.value as TaskStatus).value

    val filter = (model.filterStateOf.value as TaskFilter).filter

    val result = model.taskRepository.getAllTasks(s, filter)

    result.handle(
        onSuccess = { response ->
            model.uiStateOf.value = UiResult.Success(response.value)

            model.viewModelScope.launch(context = V_2.a) {
                reloadEventCoroutine(model)
            }
        },
        onFailure = { response ->
            model.uiStateOf.value = UiResult.Failure(response.isNetworkError, response.errorBody.toString());
        })
}
