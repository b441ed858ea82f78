/*
 * Renders the task details screen with a TaskDetailsViewModel that Hilt creates in a parent entry
 * rather than in this destination's own entry. The parent entry is found by route pattern, cached
 * with remember, and passed to hiltViewModel, so every screen asking for that same entry gets one
 * shared instance.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.tasks.TaskDetailsScreen
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel

class TaskDetailsRoute(
    private val navigation: NavGraphBuilder,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        Log.d("myLog", " taskGraph ${navigation.c}")

        // The view model is scoped to the task route's back stack entry
        val parentEntry = remember {
            // The placeholder "{task_id}" matches the registered route pattern, not a concrete id;
            // with no catch here, that entry must already be on the back stack before this
            // composes.
            navController.getBackStackEntry(NavigationRoutes.TaskRoutes.createRoute("{task_id}"))
        }
        // Passing parentEntry as owner keeps the view model alive while that parent stays on the
        // stack.
        val viewModel: TaskDetailsViewModel = hiltViewModel(parentEntry)

        TaskDetailsScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}
