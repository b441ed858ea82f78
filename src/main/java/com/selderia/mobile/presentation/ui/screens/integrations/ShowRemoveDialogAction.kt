/*
 * Click handler that sets the given MutableState flag to true, which makes every composable
 * reading that flag recompose.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.runtime.MutableState

class ShowRemoveDialogAction(private val showRemoveDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showRemoveDialog.value = true
    }
}
