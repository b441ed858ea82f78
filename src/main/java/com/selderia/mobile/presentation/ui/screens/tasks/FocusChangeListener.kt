package com.selderia.mobile.presentation.ui.screens.tasks

import androidx.compose.runtime.MutableState as i0_2
import androidx.compose.ui.focus.FocusState as x_2

/**
 * Copies each focus change into focusedState so composables reading it recompose when focus moves.
 */
class FocusChangeListener(private val focusedState: i0_2<Boolean>) : (x_2) -> Unit {
  override fun invoke(focusState: x_2) {
    focusedState.value = focusState.isFocused
  }
}
