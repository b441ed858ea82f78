/*
 * Binds the task destinations to their screens and builds the task details screen inline.
 * TaskDetailsScreen reads task_id from its back stack entry and asks its entry-scoped
 * TaskDetailsViewModel to load the task once per id. It renders from uiState and tasksStatus,
 * drawing the body only after a successful load. The bar's actions and the Activities button lead
 * on through routes built from that same id.
 */
@file:OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.foundation.layout.ExperimentalLayoutApi::class,
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
)

package com.selderia.mobile.presentation.ui.screens.task

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.selderia.mobile.presentation.viewmodels.UiResult
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.activity.TaskDetails
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.tasks.TaskDetailsContent
import com.selderia.mobile.presentation.ui.screens.tasks.TaskDetailsIdAction
import com.selderia.mobile.presentation.ui.screens.tasks.TopBarContent
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModelOrNull
import com.selderia.mobile.presentation.ui.navigation.previousEntryViewModel
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.ui.screens.tasks.EditTaskScreen
import com.selderia.mobile.presentation.ui.screens.tasks.TaskActivitiesScreen

// Destinations the main graph names under this package: each shows the screen that exists for
// its route (see NavigationRoutes for the route each graph entry stands for).

@Composable
fun TasksListScreen(navController: NavHostController) {
    // The full name reaches the TasksListScreen in the screens package. Unqualified, the name here
    // would mean this function.
    com.selderia.mobile.presentation.ui.screens.TasksListScreen(navHostController = navController, homeViewModel = navController.mainHomeViewModel())
}

/**
 * task_details/{task_id}: the task's title, status and description under a bar with back, retry
 * (TaskDetailsContent), done/reopen (TaskDetailsIdAction) and edit (edit_task/{task_id}); its
 * activities open on task-activities-screen, which shares this entry's view model.
 */
@Composable
fun TaskDetailsScreen(navController: NavHostController) {
    // hiltViewModel() scopes the view model to this back stack entry, so it outlives
    // recompositions.
    val model: TaskDetailsViewModel = hiltViewModel()
    // This is null when the owner isn't a NavBackStackEntry or carries no arguments. Bundle.getInt
    // gives 0 when the key is missing, so arguments without task_id yield 0, not null.
    val taskId = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments?.getInt("task_id")
    // Keyed on taskId, the load runs on first composition and again only when the id changes.
    // Leaving the composition cancels it.
    LaunchedEffect(taskId) { model.getTaskDetails(taskId) }
    // task is set only while uiState is Success. In any other state it is null, the title shows
    // empty text and the body is skipped.
    val task = (model.uiState.value as? UiResult.Success<TaskDetails>)?.value
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = { Text(text = task?.title.orEmpty()) },
                navigationIcon = { TopBarContent(navController)() },
                actions = {
                    TaskDetailsContent(model, taskId)()
                    IconButton(onClick = TaskDetailsIdAction(model, taskId)) {
                        // The handler is built by TaskDetailsIdAction during composition, so each
                        // recomposition gives it the current taskId. The icon stays the same
                        // whatever the task's state.
                        Icon(painter = painterResource(R.drawable.ic_done_icon), contentDescription = stringResource(R.string.done_action))
                    }
                    IconButton(onClick = { navController.navigate(NavigationRoutes.TaskCommentsRoute.withArgs("$taskId")) }) {
                        // The id becomes text through a string template: 42 becomes "42", and a
                        // null id becomes "null".
                        Icon(imageVector = Icons.Filled.Edit, contentDescription = stringResource(R.string.edit_task))
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (task != null) {
                Text(text = task.title, style = MaterialTheme.typography.h6)
                Text(text = model.tasksStatus.value.status)
                // Mentions render as @ plus the user name and other parts as their text or
                // nothing, all joined with no separator. For example, the parts "ping " and user
                // admin give "ping @admin".
                Text(text = task.description.joinToString("") { it.userName?.let { name -> "@$name" } ?: it.text.orEmpty() })
            }
            // This button sits outside the task check, so it shows before the load finishes. The
            // id goes in as a query argument, so a taskId of 7 gives ?task_id=7 after the route.
            Button(onClick = { navController.navigate(NavigationRoutes.TaskDetailRoute.route + "?task_id=$taskId") }) {
                Text(text = "Activities")
            }
        }
    }
}

@Composable
fun TaskCommentsScreen(navController: NavHostController) {
    // EditTaskScreen takes only the controller here, with no task id or view model.
    EditTaskScreen(navHostController = navController)
}
