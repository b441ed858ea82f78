package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.UiState
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import kotlin.jvm.internal.Lambda
import models.Task

/**
 * Fills a lazy list with the tasks from a successful UI state.
 */
class TasksLazyListContent(
    private val uiState: UiState.Success<List<Task>>,
    private val navHostController: NavHostController,
    private val tasksListViewModel: TasksListViewModel
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The list is read once per invocation; count, keys and content types all use this same
        // snapshot.
        val tasks = uiState.data
        // Keys come from TaskIdSelector per task, which lets items keep their state when the list
        // reorders; the content type is always null.
        lazyListScope.items(
            count = tasks.size,
            key = IndexedContentTypeMapper(TaskIdSelector, tasks),
            contentType = IndexedContentTypeMapper(NullMapper, tasks),
            itemContent = { index ->
                TaskListItemContent(tasks, index, navHostController, tasksListViewModel)
            }
        )
    }
}
