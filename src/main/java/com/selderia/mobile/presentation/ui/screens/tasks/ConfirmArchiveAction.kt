/*
 * A callback that starts ArchiveTaskCoroutine in the view model's scope when a task id is present,
 * and then clears showArchiveDialog.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.selderia.mobile.presentation.viewmodels.tasks.ArchiveTaskCoroutine
import com.selderia.mobile.presentation.viewmodels.tasks.EditTaskViewModel

class ConfirmArchiveAction(
    private val editTaskViewModel: EditTaskViewModel,
    private val taskId: Int?,
    private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Archiving runs in the view model's scope only when a task is known
        if (taskId != null) {
            // Because the coroutine lives in viewModelScope, it is cancelled together with the
            // view model, not together with this callback.
            editTaskViewModel.viewModelScope.launch(
                block = ArchiveTaskCoroutine(editTaskViewModel, taskId, null),
            )
        }
        // The flag is cleared even when taskId is null. It is cleared as soon as launch returns,
        // so the dialog closes without waiting for the archive coroutine to finish.
        showArchiveDialog.value = false
    }
}
