/*
 * Closes the filter dialog by clearing its shared visibility state, then asks the tasks view model
 * to reload its initial tasks.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.tasks.TasksListViewModel

internal class FilterDialogDismissAction(
    private val showFilterDialog: MutableState<Boolean>,
    private val tasksListViewModel: TasksListViewModel
) : Function0<Unit> {
    
    override fun invoke() {
        showFilterDialog.value = false
        tasksListViewModel.loadInitialTasks()
    }
}
