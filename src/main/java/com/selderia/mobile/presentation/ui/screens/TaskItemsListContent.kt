/*
 * Draws the task card for one index of a lazy list. It shows the task's title and assigned user,
 * and the click goes through NavigateToTaskAction3. Card moves are animated over 600 milliseconds.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.search.model.SearchedTaskDto
import com.selderia.mobile.presentation.ui.composables.task.TaskSummaryCard

class TaskItemsListContent(private val items: List<SearchedTaskDto>, private val navHostController: NavHostController) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, itemInd: Int): Unit {
        // itemInd must lie within items. The caller should use items.size as the list's item
        // count, or this lookup throws.
        val chat = items[itemInd]

        // animateItemPlacement is a member of LazyItemScope, so it is called inside run on
        // lazyItemScope. It is experimental API, which is why the function opts in.
        TaskSummaryCard(modifier = lazyItemScope
            .run {
                Modifier.animateItemPlacement(
                    tween(
                        durationMillis = 600
                    )
                )
            },
            title = chat.getTitle(),
            assignedTo = chat.getAssignedUser(),
            onClick = NavigateToTaskAction3(navHostController, chat)
        )
    }
}
