package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Copies the focused flag of the reported focus state into [focusedState].
 */
internal class FocusedStateUpdater(
    private val focusedState: MutableState<Boolean>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Writes on both gaining and losing focus, so the state always mirrors the latest event.
        focusedState.value = focusState.isFocused
    }
}
