/*
 * Draws one button labelled by ScreenLambdas.ButtonLabel whose click runs a
 * FilterDialogDismissAction built from the showFilterDialog state and the tasks view model,
 * created anew on each recomposition.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

internal class TasksFilterContent(
    private val showFilterDialog: MutableState<Boolean>,
    private val tasksListViewModel: TasksListViewModel
) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = FilterDialogDismissAction(showFilterDialog, tasksListViewModel)
            ,content = ScreenLambdas.ButtonLabel
        )
    }
}
