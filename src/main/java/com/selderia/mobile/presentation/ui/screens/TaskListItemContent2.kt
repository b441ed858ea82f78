/*
 * Renders one searched task of a lazy list as a summary card showing its title and assigned user.
 * Tapping the card runs NavigateToTaskAction2, built with the nav controller and that task.
 * Position changes in the list animate over 600 ms.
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

class TaskListItemContent2(
    private val items: List<SearchedTaskDto>,
    private val navHostController: NavHostController
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val taskSummary = items[index]
        TaskSummaryCard(
            modifier =
            with(itemScope) {
                Modifier.animateItemPlacement(
                    animationSpec =
                    tween(
                        durationMillis = 600
                    )
                )
            },
            title = taskSummary.getTitle(),
            assignedTo = taskSummary.getAssignedUser(),
            onClick =
            NavigateToTaskAction2(
                navHostController =
                navHostController,
                task = taskSummary
            )
        )
    }
}
