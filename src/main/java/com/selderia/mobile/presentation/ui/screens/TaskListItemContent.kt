/*
 * Draws one row of a lazy task list and picks the card composable from the task's status. Each
 * card's click is wired to a navigation action built from the nav controller, and its status
 * button to an action on the tasks view model. Every card gets the same placement modifier, so
 * when rows move in the list they animate over 600 ms.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.task.AssignedTaskCard
import com.selderia.mobile.presentation.ui.composables.task.DoneTaskCard
import com.selderia.mobile.presentation.ui.composables.task.OpenedTaskCard
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel
import models.TaskStatus
import models.Task

/**
 * animateItemPlacement is an experimental foundation API, so it needs this opt-in, and it is only
 * reachable through the LazyItemScope receiver.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.TaskListItemContent(
    items: List<Task>,
    index: Int,
    navHostController: NavHostController,
    tasksListViewModel: TasksListViewModel,
) {
    // items[index] throws if index is out of range, so the index must come from the same list that
    // the lazy list was built with.
    val task = items[index]
    // Only Archived, Done and Open are matched here, and any other status falls into the empty
    // else branch, so that row draws nothing.
    when (task.status) {
        // An Archived task is drawn with AssignedTaskCard, and that card's markAsOpen action goes
        // through TaskOpenAction.
        TaskStatus.Archived -> {
            AssignedTaskCard(
                modifier = Modifier.animateItemPlacement(tween(600)),
                title = task.title,
                assignedTo = task.user_assigned,
                commentsNumber = task.commentsCount.toString(),
                onClick = NavigateToTaskAction(navHostController, task),
                markAsOpen = TaskOpenAction(tasksListViewModel, task),
            )
        }

        // A Done task is drawn with OpenedTaskCard, which exposes onOpenClicked through
        // OpenTaskAction.
        TaskStatus.Done -> {
            OpenedTaskCard(
                modifier = Modifier.animateItemPlacement(tween(600)),
                title = task.title,
                assignedTo = task.user_assigned,
                commentsNumber = task.commentsCount.toString(),
                onClick = NavigateToTaskAction4(navHostController, task),
                onOpenClicked = OpenTaskAction(tasksListViewModel, task),
            )
        }

        // An Open task is drawn with DoneTaskCard, whose onDoneClicked uses MarkTaskDoneAction,
        // and each branch builds its click handler from a different navigation action class.
        TaskStatus.Open -> {
            DoneTaskCard(
                modifier = Modifier.animateItemPlacement(tween(600)),
                title = task.title,
                assignedTo = task.user_assigned,
                commentsNumber = task.commentsCount.toString(),
                onClick = OpenTaskDetailAction(navHostController, task),
                onDoneClicked = MarkTaskDoneAction(tasksListViewModel, task),
            )
        }

        else -> {}
    }
}
