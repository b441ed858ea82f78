/*
 * A callback that sets the shared showDeleteDialog state to true; CancelDeleteDialogAction and
 * CloseDeleteDialogAction set it back to false.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class ShowDeleteDialogAction(
    private val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = true
    }
}
