package com.selderia.mobile.presentation.ui.screens.tasks

import com.selderia.mobile.presentation.viewmodels.tasks.ArchiveTaskCoroutine
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

/**
 * Confirm action for the archive dialog.
 */
class ConfirmArchiveAction(
    private val editTaskViewModel: EditTaskViewModel,
    private val taskId: Int?,
    private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Archiving runs in the view model's scope only when a task is known
        if (taskId != null) {
            U9.e_2.b(
                A.p0_2.v(editTaskViewModel),
                null,
                null,
                ArchiveTaskCoroutine(editTaskViewModel, taskId, null),
                3
            )
        }
        // The dialog closes right after launch and does not wait for the coroutine to finish.
        showArchiveDialog.value = false
    }
}
