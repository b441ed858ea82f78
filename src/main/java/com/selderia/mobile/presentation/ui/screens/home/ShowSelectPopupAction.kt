/*
 * Callback that sets the shared select-popup flag to true, so the popup appears.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState

class ShowSelectPopupAction(private val showSelectPopup: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSelectPopup.value = true
    }
}
