package com.selderia.mobile.presentation.ui.screens.tasks

class CancelDeleteDialogAction(
    private val showDeleteDialog: O.i0_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
    }
}
