package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Opens the delete confirmation dialog.
 */
class ShowDeleteDialogAction(
    private val showDeleteDialog: O.i0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = true
    }
}
