/*
 * A callback that sets the shared showDeleteDialog state to false, whatever its current value.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class CloseDeleteDialogAction(
    private val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
