/*
 * A callback that sets the shared showArchiveDialog state to false, whatever its current value.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class CloseArchiveDialogAction(
    private val showArchiveDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showArchiveDialog.value = false
    }
}
