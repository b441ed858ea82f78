/*
 * Holds the task list screen's Compose state: the selected filter, the tab index and its matching
 * TaskStatus, and a UiState wrapping the visible tasks. Creating the view model starts the initial
 * load, a mark-as-read call and a socket collection that upserts incoming tasks whose status
 * matches the selected tab. Status changes from the UI go through the repository. On success, the
 * task is removed from the visible list and a follow-up coroutine runs. The internal underscore
 * fields let package helpers such as getTaskListByStatusCoroutine write state on the instance they
 * receive.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import app.analytics.AnalyticsScreen
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import models.Task
import models.TaskStatus
import com.selderia.mobile.data.network.SocketService
import com.selderia.mobile.data.repositories.BaseRepository
import com.selderia.mobile.data.repositories.SetTasksToReadAction
import com.selderia.mobile.data.repositories.TaskRepository
import com.selderia.mobile.domain.usecases.tasks.interfaces.TaskStatusUpdater
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.base.BaseEventViewModel
import com.selderia.mobile.domain.usecases.analytics.PostEnterViewEventUseCase
import com.selderia.mobile.domain.usecases.analytics.PostLeaveViewEventUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class TasksListViewModel(
    internal val taskRepository: TaskRepository,
    iPostEnterViewEventUseCase: PostEnterViewEventUseCase,
    iPostLeaveEventUseCase: PostLeaveViewEventUseCase,
    internal val logTaskStatusUpdateUseCase: TaskStatusUpdater,
    private val socketService: SocketService
) : BaseEventViewModel(iPostEnterViewEventUseCase, iPostLeaveEventUseCase, AnalyticsScreen.TASKS) {
    /**
     * This flow has no replay or buffer. An event emitted while nothing collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    internal val _eventFlow = MutableSharedFlow<TasksListEvent>()
    val eventFlow: SharedFlow<TasksListEvent> = _eventFlow.asSharedFlow()

    internal val _filterState = mutableStateOf(TaskFilter.MINE)

    /**
     * This is exposed as MutableState, so callers can also write it directly without going through
     * setTaskFilter.
     */
    val filterState: MutableState<TaskFilter> = _filterState

    internal val _taskListStatusState = mutableStateOf(TaskStatus.Open)

    val taskListStatusState: MutableState<TaskStatus> = _taskListStatusState

    /**
     * The state starts as Loading. Socket upserts and status-change edits only apply once it holds
     * Success.
     */
    internal val _uiState = mutableStateOf<UiState<List<Task>>>(UiState.Loading)

    val uiState: MutableState<UiState<List<Task>>> = _uiState

    private val _tabIndexState = mutableStateOf(0)

    val tabIndexState: MutableState<Int> = _tabIndexState

    init {
        loadInitialTasks()

        // Mark all tasks as read
        viewModelScope.launch {
            BaseRepository.safeApiCall { SetTasksToReadAction(taskRepository)() }
        }

        // Keep tasks of the selected status in sync with socket updates
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Log.e("TasksListViewModel", "TaskSocketFlow:", exception)
        }) {
            // A failure here is logged by the handler above and ends this collection. Socket
            // updates are not resumed afterwards.
            socketService.taskFlow().collect { taskDetails ->
                if (taskDetails.status == _taskListStatusState.value) {
                    upsertTask(this@TasksListViewModel, taskDetails.toSummary())
                }
            }
        }
    }

    fun setTaskFilter(taskFilter: TaskFilter) {
        this._filterState.value = taskFilter
    }

    fun selectTab(index: Int) {
        this._tabIndexState.value = index
        // The tab index is used as a TaskStatus ordinal: 0 selects the first declared constant,
        // and an index at or past the number of constants throws.
        this._taskListStatusState.value = TaskStatus.values()[index]
    }

    fun setTaskStatus(taskId: Int, status: TaskStatus) {
        viewModelScope.launch {
            val result = taskRepository.setTaskStatus(taskId, status)

            result.handle({ res ->
                res.value?.let { task ->
                    if (_uiState.value is UiState.Success) {
                        val list = (_uiState.value as UiState.Success<List<Task>>).value
                        // The updated task is dropped from the list shown for the current tab. If
                        // its id is absent, an unchanged copy is published.
                        val index = list.indexOfFirst { task.taskId == it.taskId }

                        // A new list is built and assigned, so the state receives a new value
                        // rather than a mutated old one.
                        val newList = arrayListOf<Task>()
                        newList.addAll(list)
                        if (index > -1) {
                            newList.removeAt(index)
                        }
                        Log.d("myLog", "TasksListViewModel setTaskStatus $newList")
                        _uiState.value = UiState.Success(newList.toList())
                    }

                    // This runs in its own coroutine, after the list edit has already been
                    // published.
                    viewModelScope.launch {
                        setTaskStatusCoroutine(this@TasksListViewModel, taskId, status)
                    }
                }
            }, {
                // Errors are ignored here
            })
        }
    }

    /**
     * This replaces the task with the same id in place, or inserts it at the front if absent. For
     * example, with ids [1, 2], task 2 gives [1, 2'] and task 3 gives [3, 1, 2]. Nothing happens
     * unless the state is Success, so updates arriving during loading are dropped.
     */
    private fun upsertTask(vm: TasksListViewModel, task: Task) {
        if(vm._uiState.value is UiState.Success) {
            val list = (vm._uiState.value as UiState.Success<List<Task>>).value
            val list2 = list.toMutableList()
            val index = list2.indexOfFirst { it.taskId == task.taskId }
            if(index > -1) {
                list2[index] = task
            } else {
                list2.add(0, task)
            }

            vm._uiState.value = UiState.Success(list2)
        }
    }

    fun loadInitialTasks() {
        viewModelScope.launch { getTaskListByStatusCoroutine(this@TasksListViewModel, false) }
    }
}
