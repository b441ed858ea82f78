package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState

/** Sets [showFilterDialog] to `true` so the filter dialog is shown. */
class ShowFilterDialogAction(private val showFilterDialog: MutableState<Boolean>) :
    () -> Unit {
    /**
     * Only sets the flag; the dialog itself has to clear it when dismissed.
     */
    override fun invoke() {
        showFilterDialog.value = true
    }
}
