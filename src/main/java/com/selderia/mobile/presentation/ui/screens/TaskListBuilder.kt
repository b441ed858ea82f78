/*
 * Adds one lazy-list item per task in the search result, with keys and content types derived per
 * index from the task list.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.search.TasksSearchResult

class TaskListBuilder(
    private val taskData: TasksSearchResult?,
    private val navHostController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // A null result adds no items at all. Because keys are supplied, Compose requires every
        // key in the list to be unique, or it throws.
        taskData?.let { taskData ->
            val tasks = taskData.data
            lazyListScope.items(
                tasks.size,
                IndexedContentTypeMapper(TaskKeyExtractor, tasks),
                IndexedContentTypeMapper(NullMapper, tasks),
                { index -> TaskListItemContent2(tasks, navHostController)(this, index) },
            )
        }
    }
}
