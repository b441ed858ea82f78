package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Dismisses the archive dialog.
 */
class DismissArchiveDialogAction(
    private val showArchiveDialog: O.i0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        showArchiveDialog.value = false
    }
}
