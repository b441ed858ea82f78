/*
 * Copies each focus change into shared state: true while focused, false otherwise.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState

class FocusStateChangeHandler(
    private val isFocused: MutableState<Boolean>
) : (androidx.compose.ui.focus.FocusState) -> Unit {
    override fun invoke(focusState: androidx.compose.ui.focus.FocusState) {
        isFocused.value = focusState.isFocused
    }
}
