/*
 * Maps the edit-task event stream to UI reactions: errors go to the snackbar, while close and
 * reload show a toast and pop back. As a FlowCollector, emit suspends while a snackbar shows,
 * which delays any later events.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.content.Context
import android.widget.Toast
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.tasks.TaskEvent2
import kotlinx.coroutines.flow.FlowCollector

class EditTaskEventHandler(private val scaffoldState: ScaffoldState,
                           private val context: Context,
                           private val navHostController: NavHostController) :
    FlowCollector<TaskEvent2> {
    override suspend fun emit(value: TaskEvent2) {
        when (value) {
            is TaskEvent2.ErrorEvent -> {
                scaffoldState.snackbarHostState.showSnackbar(value.message)
            }
            is TaskEvent2.CloseEvent -> {
                Toast.makeText(context, "the task is edited", Toast.LENGTH_SHORT).show()
                // Flags the previous entry's arguments before popping so that screen can refresh
                // its list; nothing is set if there is no previous entry or it has no arguments.
                navHostController.previousBackStackEntry?.arguments?.putBoolean("refresh_tasks_list_arg", true)
                navHostController.popBackStack()            }

            is TaskEvent2.ReloadEvent -> {
                Toast.makeText(context, "Couldn't get this task", Toast.LENGTH_SHORT).show()
                navHostController.popBackStack()                    }

        }
    }
}
