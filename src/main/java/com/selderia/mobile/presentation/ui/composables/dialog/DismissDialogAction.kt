/*
 * Closes a dialog when invoked, by setting the shared openDialog state to false.
 */
package com.selderia.mobile.presentation.ui.composables.dialog

import androidx.compose.runtime.MutableState

class DismissDialogAction(private val openDialog: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        openDialog.value = false
    }
}
