package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.composables.shared.buttons.NotificationBellButton
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

/** Composable actions content for the top app bar. */
@Composable
fun RowScope.TopBarContent(
    showFilterDialog: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    tasksListViewModel: TasksListViewModel,
    navHostController: NavHostController,
) {
    // The dialog action is remembered on the MutableState object, not on its value, so
    // changing the value keeps the same action.
    val filterAction = remember(showFilterDialog) { ShowFilterDialogAction(showFilterDialog) }
    // The button content has its own lambda so the tasks filter button recomposes apart from
    // this bar.
    TextButton(
        onClick = filterAction,
        content = { TasksFilterButton(tasksListViewModel).invoke(this) },
    )
    // The unread count is collected as state starting at 0, so the bell shows zero until
    // the first emission.
    NotificationBellButton(
        NavigateToRouteAction3(navHostController),
        homeViewModel.unreadNotificationCount.collectAsState(0).value,
    )
}
