package com.selderia.mobile.presentation.ui.composables.items

import O.i0_2

class ShowDeleteDialogAction(
    private val expanded: i0_2<Boolean>,
    private val isShowDeleteDialog: i0_2<Boolean>
) : Function0<Unit> {
    /**
     * Collapses the menu before opening the dialog so both are never shown together.
     */
    override fun invoke() {
        expanded.value = false
        isShowDeleteDialog.value = true
    }
}
