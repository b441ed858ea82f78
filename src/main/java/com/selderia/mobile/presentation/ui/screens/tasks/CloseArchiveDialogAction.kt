package com.selderia.mobile.presentation.ui.screens.tasks

/**
 * Hides the archive dialog.
 */
class CloseArchiveDialogAction(
    private val showArchiveDialog: O.i0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        showArchiveDialog.value = false
    }
}
