/*
 * Menu action that swaps the open menu for the delete dialog by flipping two shared state flags.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState
class ShowDeleteDialogAction(
    private val expanded: MutableState<Boolean>,
    private val isShowDeleteDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        isShowDeleteDialog.value = true
    }
}
