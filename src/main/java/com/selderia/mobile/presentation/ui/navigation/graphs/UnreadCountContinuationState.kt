/*
 * Renders the task activities screen with a TaskDetailsViewModel owned by the task details back
 * stack entry instead of this destination's entry. On each invocation it first logs the current
 * destination's route, then looks up and remembers the parent entry. It then obtains the view
 * model through obtainViewModel, passing that entry and a value built from it. Finally it hands
 * the controller and the view model to the screen.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.component.MediaComponentFactory
import app.component.RegistryHelper
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.tasks.TaskActivitiesScreen
import com.selderia.mobile.presentation.viewmodels.tasks.TaskDetailsViewModel
import viewmodel.obtainViewModel

internal class UnreadCountContinuationState(
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // The logged route comes from the controller's current entry and is null when there is no
        // current entry or it has no route.
        RegistryHelper.logDebug(
            " taskGraph ",
            navController.currentBackStackEntry?.destination?.route,
            "myLog"
        )
        // The view model is scoped to the task details entry so it is shared with that screen.
        val parentEntry = remember {
            // The literal placeholder "{task_id}" is passed instead of a concrete id.
            // getBackStackEntry throws if no matching entry is on the back stack.
            navController.getBackStackEntry(NavigationRoutes.TaskRoutes.taskDetails("{task_id}"))
        }

        val viewModel: TaskDetailsViewModel =
            obtainViewModel(
                TaskDetailsViewModel::class.java,
                parentEntry,
                MediaComponentFactory.loadWithSpan(parentEntry)
            )
        TaskActivitiesScreen(navController,viewModel)
    }
}
