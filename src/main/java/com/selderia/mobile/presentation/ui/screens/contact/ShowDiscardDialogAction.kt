/*
 * Click callback that opens the discard dialog by setting the caller's flag true.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.runtime.MutableState

class ShowDiscardDialogAction(
    private val showDiscardDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDiscardDialog.value = true
    }
}
