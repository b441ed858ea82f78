package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Hides the delete dialog.
 */
class CloseDeleteDialogAction(
    private val showDeleteDialog: O.i0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
