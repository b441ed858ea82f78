/*
 * Copies each focus change into the shared MutableState, so whoever holds that state can read
 * whether the element is currently focused.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

class FocusChangeListener(private val focusedState: MutableState<Boolean>) : (FocusState) -> Unit {
  override fun invoke(focusState: FocusState) {
    focusedState.value = focusState.isFocused
  }
}
