/*
 * A no-argument callback that asks the edit view model to save, passing the task id as given, even
 * when it is null.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class ApplyTaskIdAction(
    private val editTaskViewModel: EditTaskViewModel,
    private val taskId: Int?
) : () -> Unit {
    override fun invoke() {
        editTaskViewModel.saveTask(taskId)
    }
}
