/*
 * Click action that sets the shared showUseAnotherAccount state to false, which recomposes
 * whatever reads it.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState

internal class HideUseAnotherAccountAction(
    private val showUseAnotherAccount: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showUseAnotherAccount.value = false
    }
}
