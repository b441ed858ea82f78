/*
 * A callback that sets the shared showDeleteDialog state to false. Calling it again changes
 * nothing further.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class CancelDeleteDialogAction(
    private val showDeleteDialog: androidx.compose.runtime.MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
