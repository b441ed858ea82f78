/*
 * Click handler that runs the delete callback and then closes the delete dialog.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
class ConfirmDeleteAction(
    private val onDeleteClicked: () -> Unit,
    private val isShowDeleteDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        onDeleteClicked()
        // Cleared only after the callback returns, so a callback that throws leaves the dialog
        // open.
        isShowDeleteDialog.value = false
    }
}
