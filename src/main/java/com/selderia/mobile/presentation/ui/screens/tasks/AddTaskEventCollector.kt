/*
 * Turns events from the add-task view model's flow into UI feedback. A ShowMessage event becomes a
 * snackbar, an Empty event shows a toast and leaves the screen, and any other event is ignored.
 * The screen hands an instance to collect, so emit runs once per event, in order. Because
 * showSnackbar suspends until that snackbar is dismissed, later events wait behind it.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.tasks.TaskEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The channelId captured here decides how the screen is left after a successful add.
 */
class AddTaskEventCollector(
    private val scaffoldState: ScaffoldState,
    private val context: Context,
    private val channelId: String?,
    private val navHostController: NavHostController
) : FlowCollector<TaskEvent> {
    override suspend fun emit(value: TaskEvent) {
        // Only these two TaskEvent subtypes do anything; every other subtype falls through to the
        // empty else branch.
        when (value) {
            is TaskEvent.ShowMessage -> scaffoldState.snackbarHostState.showSnackbar(value.message)
            is TaskEvent.Empty -> {
                Toast.makeText(context, "the task is added", Toast.LENGTH_SHORT).show()

                // Without a channel, flag the previous screen to refresh its task list
                when {
                    // A channelId of null and a channelId of "-1" are treated the same way, as no
                    // channel. Any other value just pops back, with no refresh flag.
                    channelId != null && channelId != "-1" -> {
                        navHostController.popBackStack()
                    }
                    else -> {
                        // The flag is written into the previous entry's saved state before popping,
                        // so that screen can read it when it resumes.
                        navHostController.previousBackStackEntry
                            ?.savedStateHandle
                            ?.set("refresh_tasks_list_arg", true)

                        // This value is used only by the log line below.
                        val shouldRefresh = navHostController.currentBackStackEntry
                            ?.arguments
                            ?.getBoolean("refresh_tasks_list_arg") ?: false

                        Log.d("TasksListScreen", "TasksListScreen: from the add task screen $shouldRefresh")
                        navHostController.popBackStack()
                    }
                }
            }
            else -> {}

        }
    }
}
