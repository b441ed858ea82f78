/*
 * A reusable click handler that sets the given use-another-account state to false when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState

/**
 * Hides the use-another-account option.
 * */
class HideAnotherAccountAction(val showUseAnotherAccount: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showUseAnotherAccount.value = false
    }
}
