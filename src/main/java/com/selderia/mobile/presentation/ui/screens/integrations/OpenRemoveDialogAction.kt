/*
 * Function object that sets the shared showRemoveDialog state to true; repeated calls leave it
 * true.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

class OpenRemoveDialogAction(private val showRemoveDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.showRemoveDialog.value = true
    }
}
