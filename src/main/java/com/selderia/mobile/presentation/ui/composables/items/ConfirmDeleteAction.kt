package com.selderia.mobile.presentation.ui.composables.items

import O.i0_2

class ConfirmDeleteAction(
    private val onDeleteClicked: () -> Unit,
    private val isShowDeleteDialog: i0_2<Boolean>
) : Function0<Unit> {
    /**
     * Runs the delete callback first, then hides the dialog, even if deletion is still pending.
     */
    override fun invoke() {
        onDeleteClicked()
        isShowDeleteDialog.value = false
    }
}
